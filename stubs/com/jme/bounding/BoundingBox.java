// Stand-in for jME 1.0: an axis-aligned box bound.
package com.jme.bounding;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;

/**
 * Unlike this stub, jME keeps a box's half-extents as three floats, xExtent, yExtent and zExtent,
 * not one vector.
 */
public class BoundingBox extends BoundingVolume {
	/** Half-extents. */
	Vector3f extent;

	public void fit(Vector3f center, Vector3f extent, float radius) {
		this.center = center;
		this.extent = extent;
	}

	/** The axis-aligned box around the turned box. */
	public BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale) {
		Vector3f e = extent.mult(scale);
		Vector3f a = rotate.mult(new Vector3f(e.x, 0, 0)), b = rotate.mult(new Vector3f(0, e.y, 0)),
				c = rotate.mult(new Vector3f(0, 0, e.z));
		BoundingBox box = new BoundingBox();
		box.fit(place(rotate, translate, scale), new Vector3f(Math.abs(a.x) + Math.abs(b.x) + Math.abs(c.x),
				Math.abs(a.y) + Math.abs(b.y) + Math.abs(c.y), Math.abs(a.z) + Math.abs(b.z) + Math.abs(c.z)), 0);
		return box;
	}

	Vector3f min() {
		return center.add(extent.mult(-1));
	}

	Vector3f max() {
		return center.add(extent);
	}

	float distance(Vector3f p) {
		Vector3f lo = min(), hi = max();
		return p.distance(new Vector3f(Math.max(lo.x, Math.min(p.x, hi.x)), Math.max(lo.y, Math.min(p.y, hi.y)),
				Math.max(lo.z, Math.min(p.z, hi.z))));
	}
}
