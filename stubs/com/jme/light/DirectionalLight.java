// Stand-in for jME 1.0: a directional light keeps what is set on it; nothing is lit.
package com.jme.light;

import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;

public class DirectionalLight {
	private ColorRGBA diffuse, ambient;
	private Vector3f direction;
	private boolean enabled;

	public void setDiffuse(ColorRGBA diffuse) {
		this.diffuse = diffuse;
	}

	public void setAmbient(ColorRGBA ambient) {
		this.ambient = ambient;
	}

	public void setDirection(Vector3f direction) {
		this.direction = direction;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
