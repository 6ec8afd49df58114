// Stand-in for jME 1.0: reads a texture's image with ImageIO, so a missing image stops the start.
package com.jme.util;

import com.jme.image.Texture;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import javax.imageio.ImageIO;

public final class TextureManager {
	private TextureManager() {
	}

	public static Texture loadTexture(URL file, int minFilter, int magFilter) {
		try {
			return new Texture(ImageIO.read(file));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
