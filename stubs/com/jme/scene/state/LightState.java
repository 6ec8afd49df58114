// Stand-in for jME 1.0: the lights attached to a state.
package com.jme.scene.state;

import com.jme.light.DirectionalLight;
import java.util.ArrayList;
import java.util.List;

public class LightState extends RenderState {
	public static final int OFF = 1;
	private final List<DirectionalLight> lights = new ArrayList<DirectionalLight>();

	public void attach(DirectionalLight light) {
		lights.add(light);
	}
}
