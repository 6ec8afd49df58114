package tornelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import org.junit.Test;

/**
 * Each test plays the game as a player does: one line of held keys a frame on standard input,
 * the HUD lines and the game's prints read from standard output. The car starts at (-25,-27.5,60)
 * facing +x; 15 frames of A or D turn it a quarter, and a frame of W or S moves it 5/6 of a unit.
 */
public class TorneLioTest {
	/** From the start to bomb 5 at (-55,35), which then puts the car at (-45,40) facing -x. */
	private static final String TO_BOMB5 = "A*15,W*30,A*15,W*30";

	/**
	 * Runs the game on key lines, given as moves split by commas, "KEYS*N" holding KEYS for N
	 * frames, and returns what it printed.
	 */
	private static String play(TorneLio game, String moves) {
		// Each move becomes N copies of its keys line, and an empty move is one frame with nothing
		// held: "S*5,*60" gives 5 lines of S, then 60 blank lines, and "" alone gives one blank
		// frame.
		StringBuilder lines = new StringBuilder();
		for (String move : moves.split(",")) {
			String[] keys = move.split("\\*");
			lines.append((keys[0] + "\n").repeat(keys.length > 1 ? Integer.parseInt(keys[1]) : 1));
		}
		// Standard input and output are put back in the finally block, so a failing run doesn't
		// leave later tests on these streams.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.toString().getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			game.start();
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void startShowsTitleAndOpeningHud() {
		String out = play(new TorneLio(), ""); // one frame, before the finish strip is in place
		assertTrue(out.startsWith("Monkey Box\n"));
		assertTrue(out.contains("\nLIVES: 3 | BONUS: 0 | :60\n"));
	}

	@Test
	public void drivingOntoASphereCountsItOnce() {
		// Five frames back move the car about 4.2 units (5 × 5/6) onto the sphere. It then sits
		// there for 60 frames and must still be counted once.
		String out = play(new TorneLio(), "S*5,*60");
		assertTrue(out.contains("Bonus4"));
		assertTrue(out.contains("BONUS: 1"));
		assertFalse(out.contains("BONUS: 2"));
	}

	@Test
	public void finishStripWinsOnlyAfterTheFourthSphereAndStopsTheCar() {
		// The first W*24 is 20 units, taking x from -25 to -5 past the strip, which doesn't win
		// before the fourth sphere.
		String out = play(new TorneLio(), "W*24," // across the finish strip's spot at x = -13
				+ "A*15,W*48,D*15,W*59," // sphere 1 at (50,20)
				+ "A*15,W*132,A*15,W*34," // sphere 2 at (10,-90)
				+ "W*72," // sphere 3 at (-50,-90)
				+ "A*15,W*180,A*15,W*4," // sphere 4 at (-35,60)
				+ "W*29," // onto the strip
				+ "W*60"); // would reach bomb 1 at (20,60) if the car still moved
		int fourth = out.indexOf("BONUS: 4");
		assertTrue(fourth > out.indexOf("BONUS: 3"));
		assertTrue(out.indexOf("CONGRATULATIONS...YOU WON!!") > fourth);
		assertFalse(out.contains("bomba1"));
	}

	@Test
	public void bombCostsOneLifeAndPutsTheCarClear() {
		String out = play(new TorneLio(), TO_BOMB5 + ",*200");
		// The limit of -1 keeps a trailing empty piece, so pieces minus one is the count even when
		// "bomba5" ends the output.
		assertEquals(1, out.split("bomba5", -1).length - 1);
		assertTrue(out.contains("LIVES: 2"));
		assertFalse(out.contains("LIVES: 1"));
	}

	@Test
	public void fallingOffTheMapCostsALifeAndPutsTheCarBack() {
		// The W*270 moves the car 225 units.
		String out = play(new TorneLio(), "A*15,W*270,*450");
		assertFalse(out.contains("bomba"));
		assertTrue(out.contains("LIVES: 2"));
		assertFalse(out.contains("LIVES: 1"));
	}

	@Test
	public void runningOutOfTimeStopsTheCarAndYStartsAgain() {
		TorneLio game = new TorneLio() {
			int frame;

			protected void simpleUpdate() {
				// TO_BOMB5 is 90 frames, so frame 150 is the last idle one, and the W*60 that
				// follows runs with the time out.
				if (++frame == 150) // after bomb 5, not a minute later
					end = 0;
				super.simpleUpdate();
			}
		};
		// There are exactly two parts only if "patithike" is printed once.
		String[] parts = play(game, TO_BOMB5 + ",*60,W*60,Y,D*3,W*20").split("patithike");
		assertEquals(2, parts.length);
		assertTrue(parts[0].contains("LIVES: 2"));
		assertTrue(parts[0].contains("MISSION COMPLETE | RUN OUT OF TIME   !! | PLAY AGAIN (Y/N)?"));
		// Back at bomb 5 only if W moved nothing while the time was out.
		assertTrue(parts[1].contains("LIVES: 3 | :60"));
		assertTrue(parts[1].contains("bomba5"));
	}

	@Test
	public void dyingStopsTheCarAndYGivesBackLivesAndKeys() {
		TorneLio game = new TorneLio() {
			boolean set;

			protected void simpleUpdate() {
				try {
					// Lives are set to 0 on the first frame only, so bomb 5 is the one that kills.
					Field lives = TorneLio.class.getDeclaredField("lives");
					lives.setAccessible(true);
					if (!set) // lives at 0 before the bomb
						lives.setInt(this, 0);
					set = true;
				} catch (ReflectiveOperationException e) {
					throw new AssertionError(e);
				}
				super.simpleUpdate();
			}
		};
		String out = play(game, TO_BOMB5 + ",W*60,Y,D*3,W*20");
		int dead = out.indexOf("YOU ARE DEAD !!! | PLAY AGAIN (Y/N)?");
		assertTrue(dead > 0);
		// Back at bomb 5 only if W moved nothing while dead.
		assertTrue(out.indexOf("LIVES: 3", dead) > 0);
		assertTrue(out.indexOf("bomba5", dead) > 0);
	}
}
