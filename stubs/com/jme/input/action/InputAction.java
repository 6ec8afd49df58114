// Stand-in for jME 1.0: an action run by an input handler.
package com.jme.input.action;

public abstract class InputAction {
	public abstract void performAction(InputActionEvent evt);
}
