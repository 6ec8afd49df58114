// Stand-in for jME 1.0: a cylinder about the origin along z; the samples are not used.
package com.jme.scene.shape;

import com.jme.math.Vector3f;
import com.jme.scene.Geometry;

public class Cylinder extends Geometry {
	public Cylinder(String name, int axisSamples, int radialSamples, float radius, float height) {
		super(name, new Vector3f(), new Vector3f(radius, radius, height / 2),
				(float) Math.hypot(radius, height / 2));
	}
}
