// Stand-in for jME 1.0: the texture of a state.
package com.jme.scene.state;

import com.jme.image.Texture;

public class TextureState extends RenderState {
	private Texture texture;

	public void setTexture(Texture texture) {
		this.texture = texture;
	}
}
