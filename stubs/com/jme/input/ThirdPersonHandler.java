// Stand-in for jME 1.0: W and S move the target along its own x axis, A and D turn it about y.
package com.jme.input;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.Camera;
import com.jme.scene.Spatial;
import java.util.Map;

public class ThirdPersonHandler extends InputHandler {
	public static final String PROP_DOGRADUAL = "doGradual", PROP_TURNSPEED = "turnSpeed",
			PROP_LOCKBACKWARDS = "lockBackwards", PROP_CAMERAALIGNEDMOVE = "cameraAlignedMove";
	private final Spatial target;
	private final float turnSpeed;

	/** Of the properties only the turn speed, in radians a second, is used. */
	public ThirdPersonHandler(Spatial target, Camera camera, Map<String, Object> properties) {
		this.target = target;
		turnSpeed = Float.parseFloat(properties.get(PROP_TURNSPEED).toString());
	}

	/** Speeds are in units and radians a second. */
	public void update(float time) {
		float move = 0, turn = 0;
		if (KeyInput.isKeyDown(KeyInput.KEY_W))
			move += speed;
		if (KeyInput.isKeyDown(KeyInput.KEY_S))
			move -= speed;
		if (KeyInput.isKeyDown(KeyInput.KEY_A))
			turn += turnSpeed;
		if (KeyInput.isKeyDown(KeyInput.KEY_D))
			turn -= turnSpeed;
		target.setLocalRotation(new Quaternion().fromAngleAxis(turn * time, new Vector3f(0, 1, 0))
				.mult(target.getLocalRotation()));
		target.setLocalTranslation(target.getLocalTranslation()
				.add(target.getLocalRotation().mult(new Vector3f(move * time, 0, 0))));
	}
}
