// Stand-in for jME 1.0: a bound in model or world space.
package com.jme.bounding;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;

public abstract class BoundingVolume {
	/** Set when the bound is fitted. */
	public Vector3f center;

	/** Fits the bound to a shape of that centre, half-extents and radius. */
	public abstract void fit(Vector3f center, Vector3f extent, float radius);

	/** This bound scaled, then turned, then moved. */
	public abstract BoundingVolume transform(Quaternion rotate, Vector3f translate, Vector3f scale);

	abstract Vector3f min();

	abstract Vector3f max();

	/** From the point to the nearest point of the bound, 0 inside. */
	abstract float distance(Vector3f point);

	Vector3f place(Quaternion rotate, Vector3f translate, Vector3f scale) {
		return rotate.mult(center.mult(scale)).add(translate);
	}

	/** The axis-aligned box around both. */
	public BoundingVolume merge(BoundingVolume other) {
		Vector3f a = min(), b = max(), c = other.min(), d = other.max();
		Vector3f lo = new Vector3f(Math.min(a.x, c.x), Math.min(a.y, c.y), Math.min(a.z, c.z));
		Vector3f hi = new Vector3f(Math.max(b.x, d.x), Math.max(b.y, d.y), Math.max(b.z, d.z));
		BoundingBox box = new BoundingBox();
		box.fit(lo.add(hi).mult(0.5f), hi.add(lo.mult(-1)).mult(0.5f), 0);
		return box;
	}

	public boolean intersects(BoundingVolume other) {
		if (other instanceof BoundingSphere)
			return distance(other.center) <= ((BoundingSphere) other).radius;
		if (this instanceof BoundingSphere)
			return other.intersects(this);
		Vector3f a = min(), b = max(), c = other.min(), d = other.max();
		return a.x <= d.x && c.x <= b.x && a.y <= d.y && c.y <= b.y && a.z <= d.z && c.z <= b.z;
	}
}
