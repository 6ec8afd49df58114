// Stand-in for jME 1.0: a sphere about the origin; the samples are not used.
package com.jme.scene.shape;

import com.jme.math.Vector3f;
import com.jme.scene.Geometry;

public class Sphere extends Geometry {
	public Sphere(String name, int zSamples, int radialSamples, float radius) {
		super(name, new Vector3f(), new Vector3f(radius, radius, radius), radius);
	}
}
