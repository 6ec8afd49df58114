// Stand-in for jME Physics 2: a node that does not move and stops the dynamic ones.
package com.jmex.physics;

import com.jme.scene.Node;
import com.jmex.physics.geometry.PhysicsBox;

public class StaticPhysicsNode extends Node {
	StaticPhysicsNode() {
		super("static physics node");
	}

	/** Takes the node's bound from the children present now. */
	public void generatePhysicsGeometry() {
		updateWorldBound();
	}

	/** Attaches a box of side 1, to be sized by its local scale. */
	public PhysicsBox createBox(String name) {
		PhysicsBox box = new PhysicsBox(name);
		attachChild(box);
		return box;
	}
}
