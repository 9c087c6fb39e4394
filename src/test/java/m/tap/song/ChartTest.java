/*
 * Tests the chart readers, feeding text through byte streams. MuscleSong turns tap rows into rocks
 * with a lane and a beat, and BeatList maps milliseconds to beat positions, gives the tempo and
 * raises a shake flag.
 */
package m.tap.song;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.NoteManager;
import m.tap.b.sprite.Rock;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	static ByteArrayInputStream text(String s) {
		return new ByteArrayInputStream(s.getBytes());
	}

	@Test
	public void tapRowsGiveLanesAndBeats() {
		NoteManager notes = new NoteManager();
		String chart = "% R here is a comment\n-\nR % G\nGB*\n\nY**\n-\nRY!\nB\n";
		new MuscleSong().parseTaps(text(chart), new GameClock(), notes);
		// drainPending hands back the rocks that parsing queued, in chart order.
		ArrayList rocks = notes.drainPending();
		// R, G, B and Y are lanes 0, 2, 1 and 3.
		float[] beats = { 1, 2, 2, 2.5f, 3.75f, 3.75f, 7.75f };
		int[] lanes = { 0, 2, 1, 3, 0, 3, 1 };
		assertEquals(beats.length, rocks.size());
		for (int i = 0; i < beats.length; i++) {
			Rock rock = (Rock) rocks.get(i);
			assertEquals(beats[i], rock.timing.hitTime, 0);
			assertEquals(lanes[i], rock.getLane());
		}
	}

	@Test
	public void beatPositionFollowsTheBeatList() {
		BeatList beats = new BeatList();
		// Each line is a beat number and its time in ms, with an optional effect name.
		beats.loadBeats(text("0;1710\n4;4000\n4;6100;SHAKE_STRONG\n"));
		// A time before the first listed beat gives beat 0.
		assertEquals(0, beats.getBeatPosition(1000), 0);
		// Beats 0 and 4 are 2290 ms apart, and 2855 is 1145 ms past 1710, which is half the
		// segment, so beat 2.
		assertEquals(2, beats.getBeatPosition(2855), 1e-4);
		// The tempo comes from the current segment: 4 beats in 2290 ms.
		assertEquals(60000f * 4 / 2290, beats.getBpm(), 1e-3);
		// isShakeActive is static and turns true only once getBeatPosition has entered the segment
		// that closes on the SHAKE_STRONG beat, so these checks depend on the order of calls.
		assertEquals(false, BeatList.isShakeActive(1));
		// The next segment, whose closing beat shakes.
		assertEquals(4 + 4 * 1050f / 2100, beats.getBeatPosition(5050), 1e-4);
		assertEquals(true, BeatList.isShakeActive(1));
		// Past the last beat the last segment's tempo goes on.
		assertEquals(8 + 4 * 2100f / 2100, beats.getBeatPosition(8200), 1e-4);
	}

	@Test
	public void beatListOffsetsAddUpAndABadLineDropsTheFile() {
		BeatList beats = new BeatList();
		// Each added beat number counts on from the one before: 0, then 0+8, then 8+8, and the
		// loaded line gives 16+8 = 24.
		beats.addOffsetBeat(0, 0);
		beats.addOffsetBeat(8, 4000);
		beats.addShakeBeat(8, 8000, 2);
		beats.loadBeats(text("8;12000\n"));
		int[] numbers = new int[beats.beats.size()];
		for (int i = 0; i < numbers.length; i++)
			numbers[i] = ((Beat) beats.beats.get(i)).beatNumber;
		assertArrayEquals(new int[] { 0, 8, 16, 24 }, numbers);

		BeatList broken = new BeatList();
		// The non-numeric time on the second line throws out the whole file, the good first line
		// included, leaving no beats.
		broken.loadBeats(text("0;0\n4;x\n"));
		assertEquals(0, broken.beats.size());
	}
}
