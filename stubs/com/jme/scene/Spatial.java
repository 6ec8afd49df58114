// Stand-in for jME 1.0: a scene-graph element with a local transform and a stored world bound.
package com.jme.scene;

import com.jme.bounding.BoundingVolume;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.scene.state.RenderState;

public abstract class Spatial {
	private final String name;
	Node parent;
	private Vector3f localTranslation = new Vector3f();
	private Quaternion localRotation = new Quaternion();
	private final Vector3f localScale = new Vector3f(1, 1, 1);
	/** Null until updateWorldBound first finds one; kept as it is until that runs again. */
	protected BoundingVolume worldBound;

	protected Spatial(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Vector3f getLocalTranslation() {
		return localTranslation;
	}

	public void setLocalTranslation(Vector3f translation) {
		localTranslation = translation;
	}

	public Quaternion getLocalRotation() {
		return localRotation;
	}

	public void setLocalRotation(Quaternion rotation) {
		localRotation = rotation;
	}

	public Vector3f getLocalScale() {
		return localScale;
	}

	/** Worked out from the parents' transforms as they are now. */
	public Vector3f getWorldTranslation() {
		return parent == null ? localTranslation
				: parent.getWorldRotation().mult(localTranslation.mult(parent.getWorldScale()))
						.add(parent.getWorldTranslation());
	}

	public Quaternion getWorldRotation() {
		return parent == null ? localRotation : parent.getWorldRotation().mult(localRotation);
	}

	public Vector3f getWorldScale() {
		return parent == null ? localScale : parent.getWorldScale().mult(localScale);
	}

	public Node getParent() {
		return parent;
	}

	public BoundingVolume getWorldBound() {
		return worldBound;
	}

	public void updateWorldBound() {
	}

	public void updateGeometricState(float time, boolean initiator) {
		updateWorldBound();
	}

	/** Nothing is drawn, so render states and light modes are taken and not used. */
	public void setRenderState(RenderState state) {
	}

	public void updateRenderState() {
	}

	public void setLightCombineMode(int mode) {
	}
}
