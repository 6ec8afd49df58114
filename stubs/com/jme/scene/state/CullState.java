// Stand-in for jME 1.0: the face culling mode.
package com.jme.scene.state;

public class CullState extends RenderState {
	public static final int CS_NONE = 0, CS_BACK = 2;
	private int mode;

	public void setCullMode(int mode) {
		this.mode = mode;
	}
}
