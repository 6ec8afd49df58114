// Stand-in for jME 1.0: the one constant TorneLio uses.
package com.jme.math;

public final class FastMath {
	public static final float PI = (float) Math.PI;

	private FastMath() {
	}
}
