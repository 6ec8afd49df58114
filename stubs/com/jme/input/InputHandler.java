// Stand-in for jME 1.0: the base input handler moves nothing.
package com.jme.input;

public class InputHandler {
	private boolean enabled = true;
	protected float speed;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setActionSpeed(float speed) {
		this.speed = speed;
	}

	public void update(float time) {
	}
}
