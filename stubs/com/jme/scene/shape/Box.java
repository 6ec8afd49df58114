// Stand-in for jME 1.0: a box by centre and half-extents.
package com.jme.scene.shape;

import com.jme.math.Vector3f;
import com.jme.scene.Geometry;

public class Box extends Geometry {
	public Box(String name, Vector3f center, float xExtent, float yExtent, float zExtent) {
		super(name, center, new Vector3f(xExtent, yExtent, zExtent),
				new Vector3f(xExtent, yExtent, zExtent).distance(new Vector3f()));
	}
}
