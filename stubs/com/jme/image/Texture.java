// Stand-in for jME 1.0: a texture holds its image.
package com.jme.image;

import java.awt.image.BufferedImage;

public class Texture {
	public static final int MM_LINEAR = 1, FM_LINEAR = 1;
	private final BufferedImage image;

	public Texture(BufferedImage image) {
		this.image = image;
	}
}
