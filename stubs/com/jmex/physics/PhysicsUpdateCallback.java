// Stand-in for jME Physics 2: work to run before each physics step.
package com.jmex.physics;

public abstract class PhysicsUpdateCallback {
	public abstract void beforeStep(PhysicsSpace space, float time);
}
