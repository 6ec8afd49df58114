// Stand-in for jME 1.0: commands bound to keys.
package com.jme.input;

import java.util.HashMap;
import java.util.Map;

public class KeyBindingManager {
	private static final KeyBindingManager manager = new KeyBindingManager();
	private final Map<String, Integer> keys = new HashMap<String, Integer>();

	public static KeyBindingManager getKeyBindingManager() {
		return manager;
	}

	public void set(String command, int key) {
		keys.put(command, key);
	}

	/** True in a frame in which the command's key is held. */
	public boolean isValidCommand(String command, boolean allowRepeats) {
		// allowRepeats is ignored here, so a held key counts in every frame; jME with allowRepeats
		// false reports it only in the frame it is pressed.
		Integer key = keys.get(command);
		return key != null && KeyInput.isKeyDown(key);
	}
}
