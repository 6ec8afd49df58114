// Stand-in for jME 1.0: a rotation as a unit quaternion.
package com.jme.math;

public class Quaternion {
	public float x, y, z, w = 1;

	public Quaternion() {
	}

	/** Angles in radians about x, y and z. */
	public Quaternion(float[] angles) {
		fromAngles(angles);
	}

	/** Turns about x, then y, then z. */
	public Quaternion fromAngles(float[] angles) {
		Quaternion q = new Quaternion().fromAngleAxis(angles[2], new Vector3f(0, 0, 1))
				.mult(new Quaternion().fromAngleAxis(angles[1], new Vector3f(0, 1, 0)))
				.mult(new Quaternion().fromAngleAxis(angles[0], new Vector3f(1, 0, 0)));
		return set(q.x, q.y, q.z, q.w);
	}

	/** The axis is of unit length. */
	public Quaternion fromAngleAxis(float angle, Vector3f axis) {
		float s = (float) Math.sin(angle / 2);
		return set(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(angle / 2));
	}

	private Quaternion set(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
		return this;
	}

	/** This rotation after q. */
	public Quaternion mult(Quaternion q) {
		return new Quaternion().set(w * q.x + x * q.w + y * q.z - z * q.y,
				w * q.y - x * q.z + y * q.w + z * q.x,
				w * q.z + x * q.y - y * q.x + z * q.w,
				w * q.w - x * q.x - y * q.y - z * q.z);
	}

	/** The vector turned by this rotation. */
	public Vector3f mult(Vector3f v) {
		// t = 2 (q x v); v' = v + w t + q x t
		float tx = 2 * (y * v.z - z * v.y), ty = 2 * (z * v.x - x * v.z), tz = 2 * (x * v.y - y * v.x);
		return new Vector3f(v.x + w * tx + y * tz - z * ty, v.y + w * ty + z * tx - x * tz,
				v.z + w * tz + x * ty - y * tx);
	}
}
