// Stand-in for jME 1.0: the sky box keeps its six textures; nothing is drawn.
package com.jme.scene;

import com.jme.image.Texture;

public class Skybox extends Node {
	public static final int NORTH = 0, SOUTH = 1, EAST = 2, WEST = 3, UP = 4, DOWN = 5;
	private final Texture[] textures = new Texture[6];

	public Skybox(String name, float xExtent, float yExtent, float zExtent) {
		// The extents are ignored here; jME builds the six faces at that size.
		super(name);
	}

	public void setTexture(int direction, Texture texture) {
		textures[direction] = texture;
	}

	public void preloadTextures() {
	}
}
