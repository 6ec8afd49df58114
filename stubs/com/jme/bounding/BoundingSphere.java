// Stand-in for jME 1.0: a sphere bound.
package com.jme.bounding;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;

public class BoundingSphere extends BoundingVolume {
	float radius;

	public void fit(Vector3f center, Vector3f extent, float radius) {
		this.center = center;
		this.radius = radius;
	}

	public BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale) {
		BoundingSphere sphere = new BoundingSphere();
		sphere.fit(place(rotate, translate, scale), null, radius * Math.max(scale.x, Math.max(scale.y, scale.z)));
		return sphere;
	}

	Vector3f min() {
		return center.add(new Vector3f(-radius, -radius, -radius));
	}

	Vector3f max() {
		return center.add(new Vector3f(radius, radius, radius));
	}

	float distance(Vector3f p) {
		return Math.max(0, p.distance(center) - radius);
	}
}
