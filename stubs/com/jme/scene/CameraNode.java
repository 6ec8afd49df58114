// Stand-in for jME 1.0: only the type is used.
package com.jme.scene;

public class CameraNode extends Node {
	public CameraNode(String name) {
		super(name);
	}
}
