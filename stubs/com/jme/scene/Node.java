// Stand-in for jME 1.0: a spatial with children; its bound is the merge of theirs.
package com.jme.scene;

import com.jme.bounding.BoundingVolume;
import java.util.ArrayList;
import java.util.List;

public class Node extends Spatial {
	private final List<Spatial> children = new ArrayList<Spatial>();

	public Node(String name) {
		super(name);
	}

	public List<Spatial> getChildren() {
		return children;
	}

	/** A child attached elsewhere, or here already, is moved to the end of this node's children. */
	public void attachChild(Spatial child) {
		if (child.parent != null)
			child.parent.detachChild(child);
		child.parent = this;
		children.add(child);
	}

	public void detachChild(Spatial child) {
		if (child != null && children.remove(child))
			child.parent = null;
	}

	public void detachChildNamed(String name) {
		for (Spatial child : children)
			if (child.getName().equals(name)) {
				detachChild(child);
				return;
			}
	}

	public void detachAllChildren() {
		while (!children.isEmpty())
			detachChild(children.get(0));
	}

	/** With no children the bound is null. */
	public void updateWorldBound() {
		worldBound = null;
		for (Spatial child : children) {
			child.updateWorldBound();
			if (child.worldBound != null)
				worldBound = worldBound == null ? child.worldBound : worldBound.merge(child.worldBound);
		}
	}
}
