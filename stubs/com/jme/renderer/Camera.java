// Stand-in for jME 1.0: a camera is only a location here.
package com.jme.renderer;

import com.jme.math.Vector3f;

public class Camera {
	private Vector3f location = new Vector3f();

	public Vector3f getLocation() {
		return location;
	}

	public void setLocation(Vector3f location) {
		this.location = location;
	}
}
