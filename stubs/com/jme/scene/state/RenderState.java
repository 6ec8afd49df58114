// Stand-in for jME 1.0: a render state keeps what is set on it; nothing is drawn.
package com.jme.scene.state;

public abstract class RenderState {
	private boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
