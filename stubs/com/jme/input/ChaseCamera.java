// Stand-in for jME 1.0: keeps the camera at the max distance behind its target; the other settings are taken and not used.
package com.jme.input;

import com.jme.math.Vector3f;
import com.jme.renderer.Camera;
import com.jme.scene.Spatial;

public class ChaseCamera {
	private final Camera camera;
	private Spatial target;
	private float maxDistance;

	public ChaseCamera(Camera camera, Spatial target) {
		this.camera = camera;
		this.target = target;
	}

	public Camera getCamera() {
		return camera;
	}

	public void setTarget(Spatial target) {
		this.target = target;
	}

	public void setMaxDistance(float maxDistance) {
		this.maxDistance = maxDistance;
	}

	public void setMinDistance(float minDistance) {
	}

	public void setEnableSpring(boolean enable) {
	}

	public void setStayBehindTarget(boolean stay) {
	}

	/** Behind is along the target's own -x, the way it faces being +x. */
	public void update(float time) {
		camera.setLocation(target.getWorldTranslation()
				.add(target.getWorldRotation().mult(new Vector3f(-maxDistance, 0, 0))));
	}
}
