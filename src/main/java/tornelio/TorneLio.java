/*
 * Builds and runs a small jME physics game with a 60-second clock. A two-box car moves on
 * third-person controls inside a walled arena, picks up four bonus spheres and loses lives on five
 * bomb spheres. simpleInitGame builds the whole scene once. The order matters: setupMoto creates
 * the nodes that setupChaseCam and setupInput read. After that, simpleUpdate runs each frame. It
 * checks falls, lives, the deadline and bounding-volume overlaps with bonuses, bombs and the
 * finish gate, and it swaps text on fpsNode. These steps share state through fields: lives, bonus,
 * end, event, finished and the static Text fields. Picking up the fourth bonus adds the finish
 * gate to the scene, and touching that gate sets finished, which stops the timer display.
 */
package tornelio;

import com.jme.bounding.BoundingBox;
import com.jme.bounding.BoundingSphere;
import com.jme.image.Texture;
import com.jme.input.ChaseCamera;
import com.jme.input.KeyBindingManager;
import com.jme.input.KeyInput;
import com.jme.input.ThirdPersonHandler;
import com.jme.input.action.InputAction;
import com.jme.input.action.InputActionEvent;
import com.jme.light.DirectionalLight;
import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.CameraNode;
import com.jme.scene.Node;
import com.jme.scene.Skybox;
import com.jme.scene.Text;
import com.jme.scene.shape.Box;
import com.jme.scene.shape.Cylinder;
import com.jme.scene.shape.Sphere;
import com.jme.scene.state.CullState;
import com.jme.scene.state.LightState;
import com.jme.scene.state.TextureState;
import com.jme.scene.state.ZBufferState;
import com.jme.util.TextureManager;
import com.jmex.physics.DynamicPhysicsNode;
import com.jmex.physics.PhysicsSpace;
import com.jmex.physics.PhysicsUpdateCallback;
import com.jmex.physics.StaticPhysicsNode;
import com.jmex.physics.geometry.PhysicsBox;
import com.jmex.physics.util.SimplePhysicsGame;

import java.net.URL;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Extends SimplePhysicsGame, which supplies display, cam, rootNode, the text node fpsNode, the
 * input field, tpf, showPhysics and the physics space that every setup method takes its nodes
 * from.
 */
public class TorneLio extends SimplePhysicsGame {
	private CameraNode camNode;
	private Node cam_char;
	/**
	 * Created in setupChaseCam and configured in setupInput. simpleUpdate updates it each frame
	 * and then overrides its camera height.
	 */
	private ChaseCamera chaser;
	/**
	 * Only staticNode is ever assigned, and it holds the textured floor. setupBorder declares
	 * locals with the names staticNode2 to staticNode5, so those fields keep their default value.
	 */
	private StaticPhysicsNode staticNode;
	private StaticPhysicsNode staticNode2;
	private StaticPhysicsNode staticNode3;
	private StaticPhysicsNode staticNode4;
	private StaticPhysicsNode staticNode5;
	private StaticPhysicsNode staticNodeEso3;
	/**
	 * Built in setupEmpodia but kept out of the scene graph until BoxTermatismou attaches it. That
	 * is why simpleUpdate tests its world bound for null before intersecting.
	 */
	private StaticPhysicsNode staticNodeFinish;
	/**
	 * The player's physics body. It carries cam_char, which carries the car geometry, so moving
	 * this node moves the camera target and the collision shapes together.
	 */
	private DynamicPhysicsNode dynamicNode;
	private DynamicPhysicsNode dynamicNode2;
	private DynamicPhysicsNode dynamicNode3;
	private DynamicPhysicsNode DynamicNodeFinish;
	private DynamicPhysicsNode DynamicBomba1;
	private DynamicPhysicsNode DynamicBomba2;
	private DynamicPhysicsNode DynamicBomba3;
	private DynamicPhysicsNode DynamicBomba4;
	private DynamicPhysicsNode DynamicBomba5;
	/**
	 * Each bonus node counts once. simpleUpdate detaches it from rootNode on pickup and checks
	 * getParent() before every intersection test.
	 */
	private DynamicPhysicsNode DynamicBonus1;
	private DynamicPhysicsNode DynamicBonus2;
	private DynamicPhysicsNode DynamicBonus3;
	private DynamicPhysicsNode DynamicBonus4;
	/**
	 * Set true at the start of every frame and cleared in the frame where the deadline has passed,
	 * so drawTimer runs only while time remains.
	 */
	boolean reDrawTimer;
	Box bodyBox;
	Box topBox;
	Box FinishBox;
	/**
	 * Holds bodyBox and topBox. Its world bound is the volume that every bonus, bomb and finish
	 * test intersects.
	 */
	Node car;
	Sphere Bonus1;
	Sphere Bonus2;
	Sphere Bonus3;
	Sphere Bonus4;
	Date nowDate;
	/**
	 * Deadline in epoch milliseconds. Countdown sets it to the time of the call plus 60000.
	 */
	long end;
	float[] angles;
	private Skybox skybox;

	private int second = 60;
	private int hour;
	private int minute;
	private int startSecond = 60;
	private int startMinute = 1;
	private int startHour;
	/**
	 * Set when the car touches the finish gate. It stops the timer redraw and the out-of-time
	 * screen.
	 */
	private boolean finished;
	/**
	 * A Calendar refreshed in simpleUpdate before the deadline test. drawTimer reads this object
	 * instead of the clock, so the refresh must come before any drawTimer call in a frame.
	 */
	private Calendar event;
	/**
	 * Default-locale number format, used only to print the whole seconds left.
	 */
	private static final NumberFormat twoDecimals = NumberFormat.getInstance();
	/**
	 * Static HUD texts. Each change detaches the old object, or a child with the same name, from
	 * fpsNode and attaches a newly built Text.
	 */
	private static Text completionText;
	private static Text LivesText;
	private static Text EndLivesText;
	private static Text restartTxt;
	private static Text EndTimeText;
	private static Text BonusText;
	private static Text winText;

	private boolean continueUpdating = true;
	/**
	 * Starts at 3, and each fall or bomb hit lowers it by one. While it is below zero,
	 * simpleUpdate enters the game-over branch on every frame until Y is pressed.
	 */
	private int lives;
	/**
	 * Raised by one for each bonus sphere collected. Reaching 4 brings the finish gate into the
	 * scene.
	 */
	private int bonus = 0;

	public static void main(String[] args) {
		TorneLio app = new TorneLio();
		// The properties dialog opens at every launch, before start() calls simpleInitGame and
		// then enters the per-frame loop that calls simpleUpdate.
		app.setDialogBehaviour(ALWAYS_SHOW_PROPS_DIALOG);
		app.start();
	}
	/**
	 * setupMoto must run before setupChaseCam and setupInput because they read cam_char and
	 * dynamicNode. Countdown must run before the first frame because drawTimer reads the event and
	 * end it sets.
	 */
	protected void simpleInitGame() {
		display.setTitle("Monkey Box");
		ZBufferState buf = display.getRenderer().createZBufferState();
		buf.setEnabled(true);
		// CF_LEQUAL also passes a fragment whose depth equals the stored one, so a coplanar face
		// drawn later is not rejected.
		buf.setFunction(ZBufferState.CF_LEQUAL);
		rootNode.setRenderState(buf);
		finished = false;
		setupMoto();
		setupGround();
		setupChaseCam();
		setupInput();
		setupLighting();
		setupBorder();
		setupInsideB();
		setupSkybox();
		setupEmpodia();
		LivesAndBonus();
		Countdown();
		// One update of world transforms and render states here prepares the freshly attached
		// scene for its first frame.
		rootNode.updateGeometricState(0, true);
		rootNode.updateRenderState();
	}

	/**
	 * The floor box is centred at (-10,-10,-10) with half-extents 100, 0.5 and 100, then shifted
	 * down by 18. Its top face therefore sits at y = -10 - 18 + 0.5 = -27.5, the level that walls,
	 * obstacles and the car's start point are placed against.
	 */
	private void setupGround() {
		Box floor = new Box("Floor", new Vector3f(-10, -10, -10), 100, .5f,
				100);
		floor.setLocalTranslation(new Vector3f(0, -18, 0));

		floor.setModelBound(new BoundingBox());
		floor.updateModelBound();
		// Leaves the floor out of lighting, so its texture shows unshaded.
		floor.setLightCombineMode(LightState.OFF);

		URL monkeyLoc = TorneLio.class.getClassLoader().getResource(
				"ground.jpg");

		TextureState ts = display.getRenderer().createTextureState();
		Texture t = TextureManager.loadTexture(monkeyLoc, Texture.MM_LINEAR,
				Texture.FM_LINEAR);
		ts.setTexture(t);

		floor.setRenderState(ts);

		staticNode = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode);
		staticNode.attachChild(floor);
		// Collision shapes are built from the children present at this call, so this must follow
		// attachChild.
		staticNode.generatePhysicsGeometry();
		// Turns off the debug drawing of physics shapes.
		showPhysics = false;
		// A second static node holds a physics box with no visual geometry, scaled 300 by 0.5 by
		// 300 and placed at y = -28 inside the visible floor, as an unseen collision surface.
		StaticPhysicsNode transparentfloor = getPhysicsSpace()
				.createStaticNode();
		rootNode.attachChild(transparentfloor);
		PhysicsBox floorBox = transparentfloor.createBox("floor");
		floorBox.getLocalScale().set(300, 0.5f, 300);
		floorBox.setLocalTranslation(new Vector3f(0, -28, 0));
		rootNode.attachChild(transparentfloor);
	}

	private void setupLighting() {

		DirectionalLight light = new DirectionalLight();
		light.setDiffuse(new ColorRGBA(1, 1, 1, 1));
		light.setAmbient(new ColorRGBA(0.5f, 0.5f, 0.5f, 1));
		light.setDirection(new Vector3f(1, -1, 0));
		light.setEnabled(true);

		LightState lightState = display.getRenderer().createLightState();
		// The light state is created disabled, so while it stays that way the directional light
		// attached to it does not shade the scene.
		lightState.setEnabled(false);
		lightState.attach(light);
		rootNode.setRenderState(lightState);
	}
	/**
	 * Every wall follows one recipe: a box centred on its origin, a yaw from the float[]
	 * Quaternion constructor (Euler angles in radians about X, Y and Z), a translation, a bound
	 * and its own static physics node. With half-height 6 at y = -21.5, each wall spans y -27.5 to
	 * -15.5, so it stands on the floor top.
	 */
	private void setupBorder() {
		Box toixos1 = new Box("wall1", new Vector3f(0, 0, 0), 10, 6, 3);
		// A yaw of 1 radian about Y. The other walls change only this Y value; for example, 1.57
		// turns toixos3 by about a quarter turn.
		float[] rot1 = { 0.0f, 1.0f, 0.0f };
		toixos1.setLocalRotation(new Quaternion(rot1));
		toixos1.setLocalTranslation(new Vector3f(-80, -21.5F, -85));
		toixos1.setModelBound(new BoundingBox());
		toixos1.updateModelBound();
		// This local hides the field of the same name. The same holds for staticNode3 to
		// staticNode5 below.
		StaticPhysicsNode staticNode2 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode2);
		staticNode2.attachChild(toixos1);
		staticNode2.generatePhysicsGeometry();
		URL monkeyLoc2 = TorneLio.class.getClassLoader().getResource(
				"diagwnia.jpg");
		// This one texture state is shared by every wall in this method.
		TextureState ts2 = display.getRenderer().createTextureState();
		Texture t2 = TextureManager.loadTexture(monkeyLoc2,
				Texture.MM_LINEAR, Texture.FM_LINEAR);
		ts2.setTexture(t2);
		toixos1.setRenderState(ts2);
		// Half-depth 1 instead of 3 makes this wall 2 units thick rather than 6.
		Box toixos2 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 1);
		float[] rot2 = { 0.0f, 0.2f, 0.0f };
		toixos2.setLocalRotation(new Quaternion(rot2));
		toixos2.setLocalTranslation(new Vector3f(-30, -21.5F, -107));
		toixos2.setModelBound(new BoundingBox());
		toixos2.updateModelBound();
		toixos2.setRenderState(ts2);

		StaticPhysicsNode staticNode3 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode3);
		staticNode3.attachChild(toixos2);
		staticNode3.generatePhysicsGeometry();

		Box toixos3 = new Box("wall", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot3 = { 0.0f, 1.57f, 0.0f };
		toixos3.setLocalRotation(new Quaternion(rot3));
		toixos3.setLocalTranslation(new Vector3f(-105, -21.5F, -10));
		toixos3.setModelBound(new BoundingBox());
		toixos3.updateModelBound();
		toixos3.setRenderState(ts2);
		StaticPhysicsNode staticNode4 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode4);
		staticNode4.attachChild(toixos3);
		staticNode4.generatePhysicsGeometry();

		Box toixos4 = new Box("wall", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot4 = { 0.0f, 1.20f, 0.0f };
		toixos4.setLocalRotation(new Quaternion(rot4));
		toixos4.setLocalTranslation(new Vector3f(-100, -21.5F, -50));
		toixos4.setModelBound(new BoundingBox());
		toixos4.updateModelBound();
		toixos4.setRenderState(ts2);

		StaticPhysicsNode staticNode5 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode5);
		staticNode5.attachChild(toixos4);
		staticNode5.generatePhysicsGeometry();
		
		Box toixos6 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 1);
		float[] rot6 = { 0.0f, 0.2f, 0.0f };
		toixos6.setLocalRotation(new Quaternion(rot6));
		toixos6.setLocalTranslation(new Vector3f(15, -21.5F, -110));
		toixos6.setModelBound(new BoundingBox());
		toixos6.updateModelBound();
		toixos6.setRenderState(ts2);

		StaticPhysicsNode staticNode7 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode7);
		staticNode7.attachChild(toixos6);
		staticNode7.generatePhysicsGeometry();

		Box toixos7 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot7 = { 0.0f, 2.27F, 0.0f };
		toixos7.setLocalRotation(new Quaternion(rot7));
		toixos7.setLocalTranslation(new Vector3f(60, -21.5F, -90));
		toixos7.setModelBound(new BoundingBox());
		toixos7.updateModelBound();
		toixos7.setRenderState(ts2);

		StaticPhysicsNode staticNode8 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode8);
		staticNode8.attachChild(toixos7);
		staticNode8.generatePhysicsGeometry();

		Box toixos8 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot8 = { 0.0f, 2.1F, 0.0f };
		toixos8.setLocalRotation(new Quaternion(rot8));
		toixos8.setLocalTranslation(new Vector3f(85, -21.5F, -45));
		toixos8.setModelBound(new BoundingBox());
		toixos8.updateModelBound();
		toixos8.setRenderState(ts2);

		StaticPhysicsNode staticNode9 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode9);
		staticNode9.attachChild(toixos8);
		staticNode9.generatePhysicsGeometry();
		Box toixos9 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 1.5F);
		float[] rot9 = { 0.0f, 1.5F, 0.0f };
		toixos9.setLocalRotation(new Quaternion(rot9));
		toixos9.setLocalTranslation(new Vector3f(89, -21.5F, -10));
		toixos9.setModelBound(new BoundingBox());
		toixos9.updateModelBound();
		toixos9.setRenderState(ts2);

		StaticPhysicsNode staticNode10 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode10);
		staticNode10.attachChild(toixos9);
		staticNode10.generatePhysicsGeometry();

		Box toixos10 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot10 = { 0.0f, 1.20F, 0.0f };
		toixos10.setLocalRotation(new Quaternion(rot10));
		toixos10.setLocalTranslation(new Vector3f(80, -21.5F, 35));
		toixos10.setModelBound(new BoundingBox());
		toixos10.updateModelBound();
		toixos10.setRenderState(ts2);

		StaticPhysicsNode staticNode11 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode11);
		staticNode11.attachChild(toixos10);
		staticNode11.generatePhysicsGeometry();
		
		
		Box toixos11 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot11 = { 0.0f, 0.80F, 0.0f };
		toixos11.setLocalRotation(new Quaternion(rot11));
		toixos11.setLocalTranslation(new Vector3f(55, -21.5F, 65));
		toixos11.setModelBound(new BoundingBox());
		toixos11.updateModelBound();
		toixos11.setRenderState(ts2);

		StaticPhysicsNode staticNode12 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode12);
		staticNode12.attachChild(toixos11);
		staticNode12.generatePhysicsGeometry();

		Box toixos12 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot12 = { 0.0f, 0.20F, 0.0f };
		toixos12.setLocalRotation(new Quaternion(rot12));
		toixos12.setLocalTranslation(new Vector3f(20, -21.5F, 80));
		toixos12.setModelBound(new BoundingBox());
		toixos12.updateModelBound();
		toixos12.setRenderState(ts2);

		StaticPhysicsNode staticNode13 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode13);
		staticNode13.attachChild(toixos12);
		staticNode13.generatePhysicsGeometry();
		
		Box toixos13 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot13 = { 0.0f, 0.05F, 0.0f };
		toixos13.setLocalRotation(new Quaternion(rot13));
		toixos13.setLocalTranslation(new Vector3f(-20, -21.5F, 83));
		toixos13.setModelBound(new BoundingBox());
		toixos13.updateModelBound();
		toixos13.setRenderState(ts2);

		StaticPhysicsNode staticNode14 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode14);
		staticNode14.attachChild(toixos13);
		staticNode14.generatePhysicsGeometry();
		
		Box toixos14 = new Box("wall2", new Vector3f(0, 0, 0), 10, 6, 3);
		float[] rot14 = { 0.0f, -0.70F, 0.0f };
		toixos14.setLocalRotation(new Quaternion(rot14));
		toixos14.setLocalTranslation(new Vector3f(-60, -21.5F, 70));
		toixos14.setModelBound(new BoundingBox());
		toixos14.updateModelBound();
		toixos14.setRenderState(ts2);

		StaticPhysicsNode staticNode15 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNode15);
		staticNode15.attachChild(toixos14);
		staticNode15.generatePhysicsGeometry();

		
	}

	/**
	 * An input action that pushes the player body, dynamicNode, with a force built from the
	 * direction vector on each call.
	 */
	private class MyInputAction extends InputAction {
		private final Vector3f direction;

		private final Vector3f appliedForce = new Vector3f();

		public MyInputAction(Vector3f direction) {
			this.direction = direction;
		}

		public void performAction(InputActionEvent evt) {
			appliedForce.set(direction).multLocal(evt.getTime());
			dynamicNode.addForce(direction);
		}
	}

	// Keeps the chase camera in step with each physics step.
	private class ChaserUpdateCallback extends PhysicsUpdateCallback {
		public void beforeStep(PhysicsSpace space, float time) {
			chaser.update(time);
		}
	}

	/**
	 * Places the inner obstacles: two 4 x 6 x 4 boxes and a set of cylinders of radius 2, each
	 * with its own static physics node and all sharing one texture. Heights put each piece on the
	 * floor top at y = -27.5. A box with half-height 3 sits at y = -24.5, and an upright cylinder
	 * 10 long sits at y = -22.5, half its length above the floor.
	 */
	private void setupInsideB() {
		Box eso1 = new Box("wall", new Vector3f(0, 0, 0), 2, 3, 2);
		float[] rot1 = { 0.0f, 2.10f, 0.0f };
		eso1.setLocalRotation(new Quaternion(rot1));
		eso1.setLocalTranslation(new Vector3f(20, -24.5F, 36));
		eso1.setModelBound(new BoundingBox());
		eso1.updateModelBound();
		StaticPhysicsNode staticNodeEso1 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso1);
		staticNodeEso1.attachChild(eso1);
		staticNodeEso1.generatePhysicsGeometry();

		URL monkeyLoc2 = TorneLio.class.getClassLoader().getResource(
				"myborderROT256_512.jpg");
		TextureState ts2 = display.getRenderer().createTextureState();
		Texture t2 = TextureManager.loadTexture(monkeyLoc2,
				Texture.MM_LINEAR, Texture.FM_LINEAR);
		ts2.setTexture(t2);
		eso1.setRenderState(ts2);

		Box eso2 = new Box("wall", new Vector3f(0, 0, 0), 2, 3, 2);
		float[] rot2 = { 0.0f, 1.10f, 0.0f };
		eso2.setLocalRotation(new Quaternion(rot2));
		eso2.setLocalTranslation(new Vector3f(-40, -24.5F, 35));
		eso2.setModelBound(new BoundingBox());
		eso2.updateModelBound();
		eso2.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso2 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso2);
		staticNodeEso2.attachChild(eso2);
		staticNodeEso2.generatePhysicsGeometry();
		// Cylinder with 20 axis and 20 radial samples, radius 2 and height 10. The cylinder is
		// built along its local Z axis, and the quarter turn of PI/2 about X stands it upright
		// along Y.
		Cylinder eso3 = new Cylinder("eso3", 20, 20, 2, 10);
		// One quaternion serves every upright cylinder, and each block sets it to the same quarter
		// turn again before using it.
		Quaternion q = new Quaternion();
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		eso3.setLocalRotation(q);
		eso3.setModelBound(new BoundingBox());
		eso3.updateModelBound();
		eso3.setLocalTranslation(new Vector3f(-20, -22.5F, -70));
		eso3.updateModelBound();
		eso3.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso3 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso3);
		staticNodeEso3.attachChild(eso3);
		staticNodeEso3.generatePhysicsGeometry();

		Cylinder Eso4 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso4.setLocalRotation(q);
		Eso4.setModelBound(new BoundingBox());
		Eso4.updateModelBound();
		Eso4.setLocalTranslation(new Vector3f(0, -22.5F, -70));
		Eso4.updateModelBound();
		Eso4.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso4 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso4);
		staticNodeEso4.attachChild(Eso4);
		staticNodeEso4.generatePhysicsGeometry();

		Cylinder Eso5 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso5.setLocalRotation(q);
		Eso5.setModelBound(new BoundingBox());
		Eso5.updateModelBound();
		Eso5.setLocalTranslation(new Vector3f(18, -22.5F, -64));
		Eso5.updateModelBound();
		Eso5.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso5 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso5);
		staticNodeEso5.attachChild(Eso5);
		staticNodeEso5.generatePhysicsGeometry();

		Cylinder Eso6 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso6.setLocalRotation(q);
		Eso6.setModelBound(new BoundingBox());
		Eso6.updateModelBound();
		Eso6.setLocalTranslation(new Vector3f(35, -22.5F, -50));
		Eso6.updateModelBound();
		Eso6.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso6 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso6);
		staticNodeEso6.attachChild(Eso6);
		staticNodeEso6.generatePhysicsGeometry();

		Cylinder Eso7 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso7.setLocalRotation(q);
		Eso7.setModelBound(new BoundingBox());
		Eso7.updateModelBound();
		Eso7.setLocalTranslation(new Vector3f(47, -22.5F, -25));
		Eso7.updateModelBound();
		Eso7.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso7 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso7);
		staticNodeEso7.attachChild(Eso7);
		staticNodeEso7.generatePhysicsGeometry();

		Cylinder Eso8 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso8.setLocalRotation(q);
		Eso8.setModelBound(new BoundingBox());
		Eso8.updateModelBound();
		Eso8.setLocalTranslation(new Vector3f(46, -22.5F, 0));
		Eso8.updateModelBound();
		Eso8.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso8 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso8);
		staticNodeEso8.attachChild(Eso8);
		staticNodeEso8.generatePhysicsGeometry();
		// A cylinder 30 long, laid along X instead: fromAngles turns its Z-built axis 1.57 rad
		// about Y. Centred at x = -10, it spans x -25 to 5. With radius 2 at y = -25.5, it spans y
		// -27.5 to -23.5, resting on the floor.
		Cylinder Eso9 = new Cylinder("eso4", 20, 20, 2, 30);
		float[] angles = { 0.0f, 1.57f, 0.0f };
		Eso9.getLocalRotation().fromAngles(angles);
		Eso9.setModelBound(new BoundingBox());
		Eso9.updateModelBound();
		Eso9.setLocalTranslation(new Vector3f(-10, -25.5F, 45));
		Eso9.updateModelBound();
		Eso9.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso9 = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeEso9);
		staticNodeEso9.attachChild(Eso9);
		// Turning culling off here overrides the CS_BACK state that setupSkybox sets on rootNode,
		// so this cylinder's faces also show when seen from inside.
		CullState cseso9 = display.getRenderer().createCullState();
		cseso9.setCullMode(CullState.CS_NONE);
		Eso9.setRenderState(cseso9);
		staticNodeEso9.generatePhysicsGeometry();

		Cylinder Eso10 = new Cylinder("eso4", 20, 20, 2, 30);
		Eso10.getLocalRotation().fromAngles(angles);
		Eso10.setModelBound(new BoundingBox());
		Eso10.updateModelBound();
		// At y = -21.5 this copy lies directly on Eso9, spanning y -23.5 to -19.5.
		Eso10.setLocalTranslation(new Vector3f(-10, -21.5F, 45));
		Eso10.updateModelBound();
		Eso10.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso10 = getPhysicsSpace()
				.createStaticNode();
		rootNode.attachChild(staticNodeEso10);
		staticNodeEso10.attachChild(Eso10);
		CullState cseso10 = display.getRenderer().createCullState();
		cseso10.setCullMode(CullState.CS_NONE);
		Eso10.setRenderState(cseso10);
		staticNodeEso10.generatePhysicsGeometry();

		Cylinder Eso11 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso11.setLocalRotation(q);
		Eso11.setModelBound(new BoundingBox());
		Eso11.updateModelBound();
		Eso11.setLocalTranslation(new Vector3f(34, -22.5F, 25));
		Eso11.updateModelBound();
		Eso11.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso11 = getPhysicsSpace()
				.createStaticNode();
		rootNode.attachChild(staticNodeEso11);
		staticNodeEso11.attachChild(Eso11);
		staticNodeEso11.generatePhysicsGeometry();

		Cylinder Eso12 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso12.setLocalRotation(q);
		Eso12.setModelBound(new BoundingBox());
		Eso12.updateModelBound();
		Eso12.setLocalTranslation(new Vector3f(-59, -22.5F, 15));
		Eso12.updateModelBound();
		Eso12.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso12 = getPhysicsSpace()
				.createStaticNode();
		rootNode.attachChild(staticNodeEso12);
		staticNodeEso12.attachChild(Eso12);
		staticNodeEso12.generatePhysicsGeometry();

		Cylinder Eso13 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso13.setLocalRotation(q);
		Eso13.setModelBound(new BoundingBox());
		Eso13.updateModelBound();
		Eso13.setLocalTranslation(new Vector3f(-67, -22.5F, -8));
		Eso13.updateModelBound();
		Eso13.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso13 = getPhysicsSpace()
				.createStaticNode();
		rootNode.attachChild(staticNodeEso13);
		staticNodeEso13.attachChild(Eso13);
		staticNodeEso13.generatePhysicsGeometry();

		Cylinder Eso14 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso14.setLocalRotation(q);
		Eso14.setModelBound(new BoundingBox());
		Eso14.updateModelBound();
		Eso14.setLocalTranslation(new Vector3f(-64, -22.5F, -30));
		Eso14.updateModelBound();
		Eso14.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso14 = getPhysicsSpace()
				.createStaticNode();
		rootNode.attachChild(staticNodeEso14);
		staticNodeEso14.attachChild(Eso14);
		staticNodeEso14.generatePhysicsGeometry();

		Cylinder Eso15 = new Cylinder("eso4", 20, 20, 2, 10);
		q.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		Eso15.setLocalRotation(q);
		Eso15.setModelBound(new BoundingBox());
		Eso15.updateModelBound();
		Eso15.setLocalTranslation(new Vector3f(-45, -22.5F, -58));
		Eso15.updateModelBound();
		Eso15.setRenderState(ts2);
		StaticPhysicsNode staticNodeEso15 = getPhysicsSpace()
				.createStaticNode();
		rootNode.attachChild(staticNodeEso15);
		staticNodeEso15.attachChild(Eso15);
		staticNodeEso15.generatePhysicsGeometry();

	}

	/**
	 * Builds the player car from two boxes nested as dynamicNode, then cam_char, then car. Placing
	 * dynamicNode at y = -27.5 puts the underside of the body on the floor top.
	 */
	private void setupMoto() {
		URL orofit = TorneLio.class.getClassLoader().getResource(
				"orofi.jpg");
		TextureState orof = display.getRenderer().createTextureState();
		Texture or1 = TextureManager.loadTexture(orofit, Texture.MM_LINEAR,
				Texture.FM_LINEAR);
		orof.setTexture(or1);

		URL par = TorneLio.class.getClassLoader()
				.getResource("parath.png");
		TextureState tplc = display.getRenderer().createTextureState();
		Texture tp1 = TextureManager.loadTexture(par, Texture.MM_LINEAR,
				Texture.FM_LINEAR);
		tplc.setTexture(tp1);

		// Centre (0,2,0) with half-extents 4, 2 and 2 gives an 8 x 4 x 4 block spanning y 0 to 4,
		// so its bottom is at the node origin. topBox spans y 3.5 to 6.5 and overlaps it by 0.5.
		bodyBox = new Box("mymovingbox", new Vector3f(0, 2, 0), 4, 2, 2);
		bodyBox.setModelBound(new BoundingBox());
		bodyBox.updateModelBound();
		bodyBox.setRenderState(orof);
		topBox = new Box("mymovingbox", new Vector3f(0, 5, 0), 2.5f, 1.5f, 1.5f);
		topBox.setModelBound(new BoundingBox());
		topBox.updateModelBound();
		topBox.setRenderState(tplc);

		car = new Node("car");
		car.attachChild(bodyBox);
		car.attachChild(topBox);

		dynamicNode = getPhysicsSpace().createDynamicNode();

		rootNode.attachChild(dynamicNode);
		cam_char = new Node("char node");
		// cam_char sits between the physics node and the geometry. setupChaseCam builds the chase
		// camera on it.
		dynamicNode.attachChild(cam_char);

		cam_char.attachChild(car);
		dynamicNode.setLocalTranslation(new Vector3f(-25, -27.5F, 60));
		// Must follow attaching the car and setting the start point, because the collision shapes
		// come from the geometry present at this call.
		dynamicNode.generatePhysicsGeometry();
		showPhysics = false;

	}

	/**
	 * Builds the visible skybox and four invisible static slabs that close the arena at x = ±135
	 * and z = ±135, matching the skybox's horizontal half-sizes of 135. It ends by setting
	 * back-face culling on rootNode for the whole scene.
	 */
	private void setupSkybox() {
		skybox = new Skybox("skybox", 135, 30, 135);

		Texture north = TextureManager.loadTexture(TorneLio.class
				.getClassLoader().getResource("CAAJRYPD.jpg"),
				Texture.MM_LINEAR, Texture.FM_LINEAR);
		Texture south = TextureManager.loadTexture(TorneLio.class
				.getClassLoader().getResource("CAAJRYPD.jpg"),
				Texture.MM_LINEAR, Texture.FM_LINEAR);
		Texture east = TextureManager.loadTexture(TorneLio.class
				.getClassLoader().getResource("CAAJRYPD.jpg"),
				Texture.MM_LINEAR, Texture.FM_LINEAR);
		Texture west = TextureManager.loadTexture(TorneLio.class
				.getClassLoader().getResource("CAAJRYPD_128.jpg"),
				Texture.MM_LINEAR, Texture.FM_LINEAR);
		Texture up = TextureManager.loadTexture(TorneLio.class
				.getClassLoader().getResource("clouds.png"), Texture.MM_LINEAR,
				Texture.FM_LINEAR);
		Texture down = TextureManager.loadTexture(TorneLio.class
				.getClassLoader().getResource("marble128.png"),
				Texture.MM_LINEAR, Texture.FM_LINEAR);

		skybox.setTexture(Skybox.NORTH, north);
		skybox.setTexture(Skybox.WEST, west);
		skybox.setTexture(Skybox.SOUTH, south);
		skybox.setTexture(Skybox.EAST, east);
		skybox.setTexture(Skybox.UP, up);
		skybox.setTexture(Skybox.DOWN, down);
		// Prepares the six face textures now instead of on the first draw.
		skybox.preloadTextures();

		rootNode.attachChild(skybox);
		StaticPhysicsNode staticNodeSky = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeSky);
		// Slabs with no visual geometry keep the car inside the skybox. This one sits at z = -135,
		// and skyeast sits at z = 135; both reuse qsky.
		PhysicsBox skywest = staticNodeSky.createBox("skywest");
		skywest.getLocalScale().set(300, 0.5f, 300);
		Quaternion qsky = new Quaternion();
		// A quarter turn of PI/2 about X stands the 300 x 0.5 x 300 slab upright, making a wall
		// facing along Z.
		qsky.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
		skywest.setLocalRotation(qsky);
		skywest.setLocalTranslation(new Vector3f(0, -2, -135));

		StaticPhysicsNode staticNodeSkyE = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeSkyE);
		PhysicsBox skyeast = staticNodeSkyE.createBox("sky east");
		skyeast.getLocalScale().set(300, 0.5F, 300);
		skyeast.setLocalRotation(qsky);
		skyeast.setLocalTranslation(new Vector3f(0, -2, 135));

		StaticPhysicsNode staticNodeSkyN = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeSkyN);
		// A scale of 570 along local Z makes this side slab long. The quarter turn about Z below
		// stands it up, so local X becomes its height and the 0.5 of local Y becomes its thickness
		// along X. It sits at x = -135, centred at z = 135.
		PhysicsBox skynorth = staticNodeSkyN.createBox("sky east");
		skynorth.getLocalScale().set(300, 0.5f, 570);
		{
			Quaternion qsky1 = new Quaternion();
			qsky1.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
			// This rotation is replaced two lines below by a rotation of PI/2 about Z only. The
			// later value is the one that takes effect.
			skynorth.setLocalRotation(qsky1);
			float[] rotsky = { 0.0f, 0.0f, FastMath.PI / 2 };
			skynorth.setLocalRotation(new Quaternion(rotsky));
			skynorth.setLocalTranslation(new Vector3f(-135, -2, 135));
		}

		StaticPhysicsNode staticNodeSkyS = getPhysicsSpace().createStaticNode();
		rootNode.attachChild(staticNodeSkyS);
		// Mirrors skynorth at x = 135. The name given to createBox repeats the one used for the
		// east slab.
		PhysicsBox skysouth = staticNodeSkyS.createBox("sky east");
		skysouth.getLocalScale().set(300, 0.5f, 570);
		{
			Quaternion qsky1 = new Quaternion();
			qsky1.fromAngleAxis(FastMath.PI / 2, new Vector3f(1, 0, 0));
			skysouth.setLocalRotation(qsky1);
			float[] rotsky = { 0.0f, 0.0f, FastMath.PI / 2 };
			skysouth.setLocalRotation(new Quaternion(rotsky));
			skysouth.setLocalTranslation(new Vector3f(135, -2, 135));

		}

		CullState cs = display.getRenderer().createCullState();
		// Back-face culling set on rootNode applies to every child that has no cull state of its
		// own, such as Eso9 and Eso10.
		cs.setCullMode(CullState.CS_BACK);
		rootNode.setRenderState(cs);
	}

	private void setupChaseCam() {
		// Requires cam_char from setupMoto. setupInput then changes the target to dynamicNode.
		chaser = new ChaseCamera(cam, cam_char);
	}

	/**
	 * The handler takes all its properties as strings. Turn speed is 2π radians per second,
	 * written as the string form of the float product. Turning is gradual, backward movement is
	 * not locked, and moves follow the character's own facing rather than the camera's.
	 */
	private void setupInput() {

		HashMap<String, Object> handlerProps = new HashMap<String, Object>();

		handlerProps.put(ThirdPersonHandler.PROP_DOGRADUAL, "true");
		handlerProps.put(ThirdPersonHandler.PROP_TURNSPEED, ""
				+ (2.0f * FastMath.PI));
		handlerProps.put(ThirdPersonHandler.PROP_LOCKBACKWARDS, "false");
		handlerProps.put(ThirdPersonHandler.PROP_CAMERAALIGNEDMOVE, "false");
		chaser.setEnableSpring(true);
		chaser.setTarget(dynamicNode);
		// Equal minimum and maximum distances keep the camera 70 units from its target.
		chaser.setMaxDistance(70);
		chaser.setMinDistance(70);
		chaser.setStayBehindTarget(true);


		// Replaces the game's default handler with one that moves and turns dynamicNode, with
		// movement speed 50.
		input = new ThirdPersonHandler(dynamicNode, cam, handlerProps);
		input.setActionSpeed(50.0F);

	}

	/**
	 * Creates four bonus spheres that share one texture state and five bomb spheres that share
	 * another, all of radius 2 on their own dynamic physics nodes. It also builds the finish gate,
	 * which stays out of the scene until BoxTermatismou.
	 */
	private void setupEmpodia() {
		DynamicBonus1 = getPhysicsSpace().createDynamicNode();
		DynamicBonus1.setLocalTranslation(new Vector3f(50, -21.5F, 20));
		rootNode.attachChild(DynamicBonus1);
		Bonus1 = new Sphere("empodio1", 20, 20, 2);
		Bonus1.setModelBound(new BoundingSphere());
		Bonus1.updateModelBound();

		URL Empodiotexture = TorneLio.class.getClassLoader().getResource(
				"rainbow.jpg");
		TextureState sp1 = display.getRenderer().createTextureState();
		Texture s = TextureManager.loadTexture(Empodiotexture,
				Texture.MM_LINEAR, Texture.FM_LINEAR);
		sp1.setTexture(s);
		Bonus1.setRenderState(sp1);
		DynamicBonus1.attachChild(Bonus1);
		DynamicBonus1.generatePhysicsGeometry();

		DynamicBonus2 = getPhysicsSpace().createDynamicNode();
		DynamicBonus2.setLocalTranslation(new Vector3f(10F, -23.5F, -90));
		rootNode.attachChild(DynamicBonus2);
		Bonus2 = new Sphere("Bonus2", 20, 20, 2);
		Bonus2.setModelBound(new BoundingSphere());
		Bonus2.updateModelBound();
		Bonus2.setRenderState(sp1);
		DynamicBonus2.attachChild(Bonus2);
		DynamicBonus2.generatePhysicsGeometry();

		DynamicBonus3 = getPhysicsSpace().createDynamicNode();
		DynamicBonus3.setLocalTranslation(new Vector3f(-50, -23.5F, -90));
		rootNode.attachChild(DynamicBonus3);
		Bonus3 = new Sphere("Bonus3", 20, 20, 2);
		Bonus3.setModelBound(new BoundingSphere());
		Bonus3.updateModelBound();
		Bonus3.setRenderState(sp1);
		DynamicBonus3.attachChild(Bonus3);
		DynamicBonus3.generatePhysicsGeometry();

		DynamicBonus4 = getPhysicsSpace().createDynamicNode();
		DynamicBonus4.setLocalTranslation(new Vector3f(-35, -23.5F, 60));
		rootNode.attachChild(DynamicBonus4);
		Bonus4 = new Sphere("Bonus4", 20, 20, 2);
		Bonus4.setModelBound(new BoundingSphere());
		Bonus4.updateModelBound();
		Bonus4.setRenderState(sp1);
		DynamicBonus4.attachChild(Bonus4);
		DynamicBonus4.generatePhysicsGeometry();

		DynamicBomba1 = getPhysicsSpace().createDynamicNode();
		DynamicBomba1.setLocalTranslation(new Vector3f(20, -23.5F, 60));
		rootNode.attachChild(DynamicBomba1);
		Sphere Bomba1 = new Sphere("Bomba1", 20, 20, 2);
		Bomba1.setModelBound(new BoundingSphere());
		Bomba1.updateModelBound();

		URL Bombatexture = TorneLio.class.getClassLoader().getResource(
				"borderkitrino.png");
		TextureState bom1 = display.getRenderer().createTextureState();
		Texture b1 = TextureManager.loadTexture(Bombatexture,
				Texture.MM_LINEAR, Texture.FM_LINEAR);
		bom1.setTexture(b1);
		Bomba1.setRenderState(bom1);
		DynamicBomba1.attachChild(Bomba1);
		DynamicBomba1.generatePhysicsGeometry();

		DynamicBomba2 = getPhysicsSpace().createDynamicNode();
		DynamicBomba2.setLocalTranslation(new Vector3f(-60, -23.5F, -60));
		rootNode.attachChild(DynamicBomba2);
		Sphere Bomba2 = new Sphere("Bomba2", 20, 20, 2);
		Bomba2.setModelBound(new BoundingSphere());
		Bomba2.updateModelBound();
		Bomba2.setRenderState(bom1);
		DynamicBomba2.attachChild(Bomba2);
		DynamicBomba2.generatePhysicsGeometry();

		DynamicBomba3 = getPhysicsSpace().createDynamicNode();
		DynamicBomba3.setLocalTranslation(new Vector3f(55, -23.5F, -50));
		rootNode.attachChild(DynamicBomba3);
		Sphere Bomba3 = new Sphere("Bomba3", 20, 20, 2);
		Bomba3.setModelBound(new BoundingSphere());
		Bomba3.updateModelBound();
		Bomba3.setRenderState(bom1);
		DynamicBomba3.attachChild(Bomba3);
		DynamicBomba3.generatePhysicsGeometry();

		DynamicBomba4 = getPhysicsSpace().createDynamicNode();
		DynamicBomba4.setLocalTranslation(new Vector3f(-90, -23.5F, -20));
		rootNode.attachChild(DynamicBomba4);
		Sphere Bomba4 = new Sphere("Bomba4", 20, 20, 2);
		Bomba4.setModelBound(new BoundingSphere());
		Bomba4.updateModelBound();
		Bomba4.setRenderState(bom1);
		DynamicBomba4.attachChild(Bomba4);
		DynamicBomba4.generatePhysicsGeometry();

		DynamicBomba5 = getPhysicsSpace().createDynamicNode();
		DynamicBomba5.setLocalTranslation(new Vector3f(-55, -23.5F, 35));
		rootNode.attachChild(DynamicBomba5);
		Sphere Bomba5 = new Sphere("Bomba5", 20, 20, 2);
		Bomba5.setModelBound(new BoundingSphere());
		Bomba5.updateModelBound();
		Bomba5.setRenderState(bom1);
		DynamicBomba5.attachChild(Bomba5);
		DynamicBomba5.generatePhysicsGeometry();

		staticNodeFinish = getPhysicsSpace().createStaticNode();
		URL finitoLoc = TorneLio.class.getClassLoader().getResource(
				"BlackAndWhite.jpg");
		TextureState fbox = display.getRenderer().createTextureState();
		Texture fi = TextureManager.loadTexture(finitoLoc, Texture.MM_LINEAR,
				Texture.FM_LINEAR);
		fbox.setTexture(fi);
		// This local hides the FinishBox field. The box is centred 17 below its node with
		// half-extents of 1, then scaled by 0.3, 1 and 17, giving a thin gate 0.6 wide, 2 high and
		// 34 long in Z.
		Box FinishBox = new Box("finitoB", new Vector3f(0, -17, 0), 1, 1, 1);

		FinishBox.getLocalScale().set(0.3f, 1, 17);
		FinishBox.setModelBound(new BoundingBox());
		FinishBox.updateModelBound();
		FinishBox.setRenderState(fbox);
		staticNodeFinish.attachChild(FinishBox);
	}

	/**
	 * Called when bonus reaches 4. With the node at y = -7.5 and the box centre 17 lower, the
	 * gate's centre is at y = -24.5; at x = -13 it spans z 43 to 77, across the car's start line
	 * at z = 60. Physics geometry is generated only after the node has its position and parent.
	 */
	private void BoxTermatismou() {
		staticNodeFinish.setLocalTranslation(new Vector3f(-13, -7.5F, 60));
		rootNode.attachChild(staticNodeFinish);
		staticNodeFinish.generatePhysicsGeometry();

	}

	/**
	 * Empty override; nothing extra is done when the renderer is reinitialised.
	 */
	protected void reinit() {
	}

	/**
	 * Empty override; nothing extra is done at shutdown.
	 */
	protected void cleanup() {
	}

	/**
	 * Starts a 60-second window: end is now plus 60000 ms, and that value goes to standard output.
	 * completionText is rebuilt but not attached here; the game-over and out-of-time branches
	 * attach it. The final drawTimer reads the same instant, so it shows 60000 / 1000 = 60, as
	 * ":60".
	 */
	protected void Countdown() {
		event = Calendar.getInstance();
		nowDate = event.getTime();
		long now = nowDate.getTime();
		end = now + 60000L;
		System.out.println(end);
		completionText = new Text("textNode", "MISSION COMPLETE");
		completionText.setLocalTranslation(new Vector3f(300, 300, 0));
		drawTimer();

	}

	/**
	 * The LivesText declared here is a local that hides the static field, so the field stays null
	 * until simpleUpdate first rebuilds the lives text. That is why later updates also remove the
	 * old text by its name, textNode2.
	 */
	protected void LivesAndBonus() {
		lives = 3;
		Text LivesText = new Text("textNode2", "LIVES: " + lives);
		LivesText.setLocalTranslation(new Vector3f(100, 100, 1)); 
		fpsNode.attachChild(LivesText);
		bonus = 0;
		BonusText = new Text("Btxt", "BONUS: " + bonus);
		BonusText.setLocalTranslation(new Vector3f(480, 100, 1)); 
		fpsNode.attachChild(BonusText);
	}
	
	/**
	 * Runs once per frame in this order: chase camera, fall check, game-over branch, deadline
	 * branch, timer redraw, bonus pickups, bomb hits, finish check and camera height. Every HUD
	 * change rebuilds a Text instead of editing one.
	 */
	protected void simpleUpdate() {
		reDrawTimer = true;
		chaser.update(tpf);
		// Falling below y = -100 counts as leaving the arena. Velocities are cleared, the car goes
		// back to (0,-5,0) and one life is lost. With lives at 0 this gives -1, which enters the
		// game-over branch in the same frame.
		if (dynamicNode.getWorldTranslation().y < -100) {
			dynamicNode.clearDynamics();
			dynamicNode.getLocalTranslation().set(0, -5, 0);
			lives--;
			fpsNode.detachChild(LivesText);
			fpsNode.detachChildNamed("textNode2");
			LivesText = new Text("textNode2", "LIVES: " + lives);
			LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
			fpsNode.attachChild(LivesText);
		}
		// Runs on every frame while lives is negative, so each pass first removes what the
		// previous pass added. completionText and EndLivesText both carry the name textNode.
		if (lives < 0) {
			fpsNode.detachChild(LivesText);
			fpsNode.detachChildNamed("textNode");
			LivesText = new Text("textNode2", "LIVES:  0");
			LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
			fpsNode.attachChild(LivesText);

			fpsNode.detachChild(completionText);
			fpsNode.detachChild(EndLivesText);
			completionText = new Text("textNode", "MISSION COMPLETE");
			completionText.setLocalTranslation(new Vector3f(300, 300, 0));
			fpsNode.attachChild(completionText);

			EndLivesText = new Text("textNode", "YOU ARE DEAD !!!");
			EndLivesText.setLocalTranslation(new Vector3f(500, 300, 0));
			fpsNode.attachChild(EndLivesText);
			fpsNode.detachChildNamed("retxt");
			// This restartTxt is a local that hides the static field, so the previous frame's
			// prompt is found and removed only by its name, retxt.
			Text restartTxt = new Text("retxt", "PLAY AGAIN (Y/N)?");
			restartTxt.setLocalTranslation(new Vector3f(400, 500, 0));
			fpsNode.attachChild(restartTxt);
			input.setEnabled(false);
			// Y is bound to check again on each frame. With true as the second argument,
			// isValidCommand reports true on every frame the key is held.
			KeyBindingManager.getKeyBindingManager().set("check",
					KeyInput.KEY_Y);
			if (KeyBindingManager.getKeyBindingManager().isValidCommand("check",
					true)) {
				// Restart resets only lives, these texts and input. The car's position, the bonus
				// count and the timer keep their values.
				lives = 3;
				fpsNode.detachChild(EndLivesText);
				fpsNode.detachChild(completionText);
				fpsNode.detachChild(restartTxt);
				fpsNode.detachChildNamed("textNode");
				input.setEnabled(true);
				fpsNode.detachChildNamed("textNode2");
				LivesText = new Text("textNode2", "LIVES: " + lives);
				LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
				fpsNode.attachChild(LivesText);

			}
		}
		// Refreshes the shared calendar before the deadline test and before drawTimer, which reads
		// event rather than the clock.
		event = Calendar.getInstance();
		nowDate = event.getTime();

		long now = nowDate.getTime();

		// Once now reaches end, the timer text is removed and the redraw is skipped for this
		// frame. If the finish was not reached, the out-of-time screen is rebuilt each frame until
		// Y is pressed.
		if (now >= end) {
			reDrawTimer = false;
			fpsNode.detachChildNamed("timerTxt");
			 fpsNode.detachChild(EndLivesText);
			 fpsNode.detachChild(EndTimeText);
			if (!finished){
				fpsNode.attachChild(completionText);
				EndTimeText = new Text("textTime", "RUN OUT OF TIME   !!");
				EndTimeText.setLocalTranslation(new Vector3f(500, 300, 0));
				fpsNode.attachChild(EndTimeText);
				fpsNode.detachChild(restartTxt);
				
				
				restartTxt = new Text("retxt", "PLAY AGAIN (Y/N)?");
				restartTxt.setLocalTranslation(new Vector3f(400, 500, 0));
				fpsNode.attachChild(restartTxt);
				input.setEnabled(false);
				KeyBindingManager.getKeyBindingManager().set("check2",
						KeyInput.KEY_Y);

				if (KeyBindingManager.getKeyBindingManager().isValidCommand("check2",
						true)) {
					// On Y, input comes back, the texts are cleared and lives returns to 3. The
					// first drawTimer still reads the old end; the drawTimer inside Countdown
					// replaces its text right away because both use the name timerTxt.
					input.setEnabled(true);
					System.out.println("patithike");
					fpsNode.detachChild(EndLivesText);
					fpsNode.detachChild(completionText);
					fpsNode.detachChild(restartTxt);
					fpsNode.detachChild(EndTimeText);
					fpsNode.detachChildNamed("retxt");
					fpsNode.detachChildNamed("textNode2");
					lives = 3;
					LivesText = new Text("textNode2", "LIVES: " + lives);
					LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
					fpsNode.attachChild(LivesText);

					// Countdown then starts a new 60 s window.
					drawTimer();
					Countdown();
				}
			}
		}
		// Once finished is set, the timer text is no longer rebuilt, so the last value stays on
		// screen until the deadline branch removes it.
		if (!finished) {
			if (reDrawTimer == true) {
						drawTimer();
			}
		}

		// World bounds are refreshed before the overlap tests, so the car's bound reflects this
		// frame's position.
		rootNode.updateWorldBound();
		// The parent check makes each bonus count once. After pickup the node is moved away,
		// stripped of its sphere and detached from rootNode.
		if (DynamicBonus1.getParent() != null && DynamicBonus1.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("OUCH");
			DynamicBonus1.setLocalTranslation(new Vector3f(0, -27.5F, 0));
			DynamicBonus1.generatePhysicsGeometry();
			DynamicBonus1.detachAllChildren();
			rootNode.detachChild(DynamicBonus1);
			fpsNode.detachChild(BonusText);
			// Only this pickup also rebuilds the car's collision shapes.
			dynamicNode.generatePhysicsGeometry();
			bonus++;
			BonusText = new Text("Btxt", "BONUS: " + bonus);
			BonusText.setLocalTranslation(new Vector3f(480, 100, 1));
			fpsNode.attachChild(BonusText);

			// Whichever bonus is collected fourth calls BoxTermatismou. Because bonus only grows
			// and each sphere counts once, this happens at most once.
			if (bonus == 4) {
				BoxTermatismou();
			}
		}
		rootNode.updateWorldBound();
		if (DynamicBonus2.getParent() != null && DynamicBonus2.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("Bonus2");
			DynamicBonus2.setLocalTranslation(new Vector3f(0, -27.5F, 0));
			DynamicBonus2.generatePhysicsGeometry();
			DynamicBonus2.detachAllChildren();
			rootNode.detachChild(DynamicBonus2);
			fpsNode.detachChild(BonusText);
			bonus++;
			BonusText = new Text("Btxt", "BONUS: " + bonus);
			BonusText.setLocalTranslation(new Vector3f(480, 100, 1));
			fpsNode.attachChild(BonusText);
			if (bonus == 4) {
				BoxTermatismou();
			}		}
		rootNode.updateWorldBound();
		if (DynamicBonus3.getParent() != null && DynamicBonus3.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("Bonus3");
			DynamicBonus3.setLocalTranslation(new Vector3f(0, -27.5F, 0));
			DynamicBonus3.generatePhysicsGeometry();
			DynamicBonus3.detachAllChildren();
			rootNode.detachChild(DynamicBonus3);
			fpsNode.detachChild(BonusText);
			bonus++;
			BonusText = new Text("Btxt", "BONUS: " + bonus);
			BonusText.setLocalTranslation(new Vector3f(480, 100, 1));
			fpsNode.attachChild(BonusText);
			if (bonus == 4) {
				BoxTermatismou();
			}
		}
		rootNode.updateWorldBound();
		if (DynamicBonus4.getParent() != null && DynamicBonus4.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("Bonus4");
			DynamicBonus4.setLocalTranslation(new Vector3f(0, -27.5F, 0));
			DynamicBonus4.generatePhysicsGeometry();
			DynamicBonus4.detachAllChildren();
			rootNode.detachChild(DynamicBonus4);
			fpsNode.detachChild(BonusText);
			bonus++;
			BonusText = new Text("Btxt", "BONUS: " + bonus);
			BonusText.setLocalTranslation(new Vector3f(480, 100, 1));
			fpsNode.attachChild(BonusText);
			System.out.println("to bonous exei timi "+bonus);
			if (bonus == 4) {
				BoxTermatismou();
			}	}
		// Bombs are never removed, so there is no parent check. Each frame of overlap costs a
		// life, moves the car to a fixed point near that bomb and rebuilds its collision shapes.
		if (DynamicBomba1.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("bomba1");
			dynamicNode.setLocalTranslation(new Vector3f(25, -21.5F, 60));
			dynamicNode.generatePhysicsGeometry();
			lives--;
			fpsNode.detachChild(LivesText);
			fpsNode.detachChildNamed("textNode2");
			LivesText = new Text("textNode2", "LIVES: " + lives);
			LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
			fpsNode.attachChild(LivesText);
		}
		
		if (DynamicBomba2.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("bomba2");
			dynamicNode.setLocalTranslation(new Vector3f(-55, -21.5F, -60));
			dynamicNode.generatePhysicsGeometry();
			lives--;
			fpsNode.detachChild(LivesText);
			fpsNode.detachChildNamed("textNode2");
			LivesText = new Text("textNode2", "LIVES: " + lives);
			LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
			fpsNode.attachChild(LivesText);
		}
		if (DynamicBomba3.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("bomba3");
			dynamicNode.setLocalTranslation(new Vector3f(65, -21.5F,-45));
			dynamicNode.generatePhysicsGeometry();
			lives--;
			fpsNode.detachChild(LivesText);
			fpsNode.detachChildNamed("textNode2");
			LivesText = new Text("textNode2", "LIVES: " + lives);
			LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
			fpsNode.attachChild(LivesText);
		}
		if (DynamicBomba4.getWorldBound() 
				.intersects(car.getWorldBound())) {
			System.out.println("bomba4");
			dynamicNode.setLocalTranslation(new Vector3f(-80, -21.5F, -15));
			dynamicNode.generatePhysicsGeometry();
			lives--;
			fpsNode.detachChild(LivesText);
			fpsNode.detachChildNamed("textNode2");
			LivesText = new Text("textNode2", "LIVES: " + lives);
			LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
			fpsNode.attachChild(LivesText);
		}
		if (DynamicBomba5.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("bomba5");
			dynamicNode.setLocalTranslation(new Vector3f(-45, -21.5F, 40));
			dynamicNode.generatePhysicsGeometry();
			lives--;
			fpsNode.detachChild(LivesText);
			fpsNode.detachChildNamed("textNode2");
			LivesText = new Text("textNode2", "LIVES: " + lives);
			LivesText.setLocalTranslation(new Vector3f(100, 100, 1));
			fpsNode.attachChild(LivesText);
		}

		// The null test covers the frames before BoxTermatismou puts the gate into the scene, when
		// it may have no world bound.
		if (staticNodeFinish.getWorldBound() != null && staticNodeFinish.getWorldBound()
				.intersects(car.getWorldBound())) {
			System.out.println("END");
			fpsNode.detachChild(winText);
			winText = new Text("winTxt","CONGRATULATIONS...YOU WON!!");
			winText.setLocalTranslation(new Vector3f(400, 600, 0));
				fpsNode.attachChild(winText);
				input.setEnabled(false);
			// finished stops the timer redraw and blocks the out-of-time screen. The win text
			// stays and input remains off.
			finished=true;
			fpsNode.detachChild(EndTimeText);
			fpsNode.detachChild(completionText);
		}
		// Applied after every other step: whatever the chase camera computed, its height is pinned
		// at y = -9, which is 18.5 above the floor top.
		Vector3f camloc = chaser.getCamera().getLocation();
		camloc.y = -9;
		chaser.getCamera().setLocation(camloc);
	}


	/**
	 * Shows the whole seconds left as ":" followed by the count. For example, end - now = 42750 ms
	 * gives 42750 / 1000 = 42 by long division, so ":42". It reads event, so the caller must
	 * refresh it first, and each call replaces the old text by its name.
	 */
	private void drawTimer() {
		StringBuilder sb = new StringBuilder();

		nowDate = event.getTime();
		long now = nowDate.getTime();

		sb.append(":");
		sb.append(twoDecimals.format((end - now) / 1000));

		Text timerText = new Text("timerTxt", sb.toString());
		timerText.setLocalTranslation(new Vector3f(850, 100, 1));
		// Removes the old timer by its name, "timerTxt".
		fpsNode.detachChildNamed("timerTxt");
		fpsNode.attachChild(timerText);
	}

}
