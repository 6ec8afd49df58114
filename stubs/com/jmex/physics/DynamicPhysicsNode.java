// Stand-in for jME Physics 2: a node of mass 1 that falls under gravity, pushed by its force, until a static node's bound is in the way.
package com.jmex.physics;

import com.jme.bounding.BoundingVolume;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.scene.Node;
import java.util.List;

public class DynamicPhysicsNode extends Node {
	private static final float GRAVITY = 9.81f;
	private final Vector3f velocity = new Vector3f();
	private final Vector3f force = new Vector3f();

	DynamicPhysicsNode() {
		super("dynamic physics node");
	}

	/** The node's world bound, as last refreshed, is its shape, so there is nothing to build. */
	public void generatePhysicsGeometry() {
	}

	public void addForce(Vector3f force) {
		this.force.set(this.force.add(force));
	}

	/** Stops the node's motion and clears its force. */
	public void clearDynamics() {
		velocity.set(0, 0, 0);
		force.set(0, 0, 0);
	}

	/** A move that would make the bound meet a static node's bound is not made, and the motion stops. */
	void step(float time, List<StaticPhysicsNode> statics) {
		BoundingVolume bound = getWorldBound();
		if (bound == null)
			return;
		velocity.set(velocity.add(force.mult(time)).add(new Vector3f(0, -GRAVITY * time, 0)));
		Vector3f move = velocity.mult(time);
		BoundingVolume moved = bound.transform(new Quaternion(), move, new Vector3f(1, 1, 1));
		for (StaticPhysicsNode node : statics)
			if (node.getWorldBound() != null && moved.intersects(node.getWorldBound())) {
				velocity.set(0, 0, 0);
				return;
			}
		setLocalTranslation(getLocalTranslation().add(move));
		updateWorldBound();
	}
}
