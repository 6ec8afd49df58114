// Stand-in for jME Physics 2: the game loop, with no window, one frame a line of standard input and the HUD printed.
package com.jmex.physics.util;

import com.jme.input.InputHandler;
import com.jme.input.KeyInput;
import com.jme.renderer.Camera;
import com.jme.scene.Node;
import com.jme.scene.Spatial;
import com.jme.scene.Text;
import com.jme.system.DisplaySystem;
import com.jmex.physics.PhysicsSpace;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.StringJoiner;

public abstract class SimplePhysicsGame {
	public static final int ALWAYS_SHOW_PROPS_DIALOG = 2;

	protected DisplaySystem display = new DisplaySystem();
	protected Node rootNode = new Node("rootNode");
	/** Its Text children are the HUD. */
	protected Node fpsNode = new Node("FPS node");
	protected Camera cam = new Camera();
	protected InputHandler input = new InputHandler();
	/** A fixed 1/60 s a frame. */
	protected float tpf = 1 / 60f;
	protected boolean showPhysics;
	private final PhysicsSpace physicsSpace = new PhysicsSpace();
	private String hud;

	protected abstract void simpleInitGame();

	protected abstract void simpleUpdate();

	protected abstract void cleanup();

	public PhysicsSpace getPhysicsSpace() {
		return physicsSpace;
	}

	/** There is no settings dialog. */
	public void setDialogBehaviour(int behaviour) {
	}

	/** Each line names the keys held in one frame; the game ends with the input. */
	public void start() {
		simpleInitGame();
		printHud();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			for (String line; (line = in.readLine()) != null;) {
				KeyInput.setHeld(line);
				if (input.isEnabled())
					input.update(tpf);
				physicsSpace.update(tpf);
				simpleUpdate();
				rootNode.updateGeometricState(tpf, true);
				printHud();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		cleanup();
	}

	/** The HUD texts in order, printed when they differ from the line printed last. */
	private void printHud() {
		StringJoiner line = new StringJoiner(" | ");
		for (Spatial child : fpsNode.getChildren())
			if (child instanceof Text)
				line.add(((Text) child).getText());
		if (!line.toString().equals(hud))
			System.out.println(hud = line.toString());
	}
}
