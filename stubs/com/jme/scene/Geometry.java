// Stand-in for jME 1.0: a shape known by its centre, half-extents and radius, with a model bound fitted to it.
package com.jme.scene;

import com.jme.bounding.BoundingVolume;
import com.jme.math.Vector3f;

public abstract class Geometry extends Spatial {
	private final Vector3f center, extent;
	private final float radius;
	private BoundingVolume modelBound;

	protected Geometry(String name, Vector3f center, Vector3f extent, float radius) {
		super(name);
		this.center = center;
		this.extent = extent;
		this.radius = radius;
	}

	public void setModelBound(BoundingVolume bound) {
		modelBound = bound;
	}

	public void updateModelBound() {
		modelBound.fit(center, extent, radius);
	}

	public void updateWorldBound() {
		worldBound = modelBound == null ? null
				: modelBound.transform(getWorldRotation(), getWorldTranslation(), getWorldScale());
	}
}
