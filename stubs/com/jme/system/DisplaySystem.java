// Stand-in for jME 1.0: no window; the title is printed.
package com.jme.system;

import com.jme.renderer.Renderer;

public class DisplaySystem {
	private final Renderer renderer = new Renderer();

	public void setTitle(String title) {
		// The title is printed here, where jME sets the window's caption; the tests read it from
		// the output.
		System.out.println(title);
	}

	public Renderer getRenderer() {
		return renderer;
	}
}
