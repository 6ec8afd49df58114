// Stand-in for jME 1.0: key codes, and the keys held in this frame, named on one line of standard input.
package com.jme.input;

import java.util.HashSet;
import java.util.Set;

public class KeyInput {
	public static final int KEY_W = 17, KEY_A = 30, KEY_S = 31, KEY_D = 32, KEY_Y = 21;
	private static final Set<Integer> held = new HashSet<Integer>();

	/** Words are KEY_ names without the prefix; an unknown word is reported and ignored. */
	public static void setHeld(String line) {
		held.clear();
		for (String word : line.trim().split("\\s+")) {
			if (word.isEmpty())
				continue;
			try {
				held.add(KeyInput.class.getField("KEY_" + word).getInt(null));
			} catch (ReflectiveOperationException e) {
				System.err.println("unknown key: " + word);
			}
		}
	}

	public static boolean isKeyDown(int key) {
		return held.contains(key);
	}
}
