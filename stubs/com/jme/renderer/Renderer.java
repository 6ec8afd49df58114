// Stand-in for jME 1.0: makes render states; draws nothing.
package com.jme.renderer;

import com.jme.scene.state.CullState;
import com.jme.scene.state.LightState;
import com.jme.scene.state.TextureState;
import com.jme.scene.state.ZBufferState;

/**
 * Concrete here, unlike jME, where Renderer is abstract.
 */
public class Renderer {
	public ZBufferState createZBufferState() {
		return new ZBufferState();
	}

	public TextureState createTextureState() {
		return new TextureState();
	}

	public LightState createLightState() {
		return new LightState();
	}

	public CullState createCullState() {
		return new CullState();
	}
}
