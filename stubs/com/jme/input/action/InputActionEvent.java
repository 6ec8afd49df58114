// Stand-in for jME 1.0: the event an action is run with.
package com.jme.input.action;

public class InputActionEvent {
	private float time;

	public float getTime() {
		return time;
	}
}
