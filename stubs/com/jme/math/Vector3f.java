// Stand-in for jME 1.0: a mutable vector of three floats.
package com.jme.math;

public class Vector3f {
	public float x, y, z;

	public Vector3f() {
	}

	public Vector3f(float x, float y, float z) {
		set(x, y, z);
	}

	public Vector3f set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3f set(Vector3f v) {
		return set(v.x, v.y, v.z);
	}

	public Vector3f multLocal(float f) {
		return set(x * f, y * f, z * f);
	}

	public Vector3f mult(float f) {
		return new Vector3f(x * f, y * f, z * f);
	}

	/** Component by component. */
	public Vector3f mult(Vector3f v) {
		return new Vector3f(x * v.x, y * v.y, z * v.z);
	}

	public Vector3f add(Vector3f v) {
		return new Vector3f(x + v.x, y + v.y, z + v.z);
	}

	public float distance(Vector3f v) {
		return (float) Math.sqrt((x - v.x) * (x - v.x) + (y - v.y) * (y - v.y) + (z - v.z) * (z - v.z));
	}
}
