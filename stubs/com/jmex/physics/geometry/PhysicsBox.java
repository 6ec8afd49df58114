// Stand-in for jME Physics 2: a box of side 1 for collisions only, sized by its local scale.
package com.jmex.physics.geometry;

import com.jme.bounding.BoundingBox;
import com.jme.math.Vector3f;
import com.jme.scene.Geometry;

public class PhysicsBox extends Geometry {
	public PhysicsBox(String name) {
		super(name, new Vector3f(), new Vector3f(.5f, .5f, .5f), new Vector3f(.5f, .5f, .5f).distance(new Vector3f()));
		setModelBound(new BoundingBox());
		updateModelBound();
	}
}
