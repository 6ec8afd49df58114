// Stand-in for jME Physics 2: makes the physics nodes and steps the dynamic ones.
package com.jmex.physics;

import java.util.ArrayList;
import java.util.List;

public class PhysicsSpace {
	private final List<StaticPhysicsNode> statics = new ArrayList<StaticPhysicsNode>();
	private final List<DynamicPhysicsNode> dynamics = new ArrayList<DynamicPhysicsNode>();

	public StaticPhysicsNode createStaticNode() {
		StaticPhysicsNode node = new StaticPhysicsNode();
		statics.add(node);
		return node;
	}

	public DynamicPhysicsNode createDynamicNode() {
		DynamicPhysicsNode node = new DynamicPhysicsNode();
		dynamics.add(node);
		return node;
	}

	/** One step of time seconds. */
	public void update(float time) {
		for (DynamicPhysicsNode node : dynamics)
			node.step(time, statics);
	}
}
