// Stand-in for jME 1.0: the depth test's settings.
package com.jme.scene.state;

public class ZBufferState extends RenderState {
	public static final int CF_LEQUAL = 3;
	private int function;

	public void setFunction(int function) {
		this.function = function;
	}
}
