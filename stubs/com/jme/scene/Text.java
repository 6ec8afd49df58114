// Stand-in for jME 1.0: a HUD text; the game loop prints it instead of drawing it.
package com.jme.scene;

public class Text extends Spatial {
	private final String text;

	public Text(String name, String text) {
		super(name);
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
