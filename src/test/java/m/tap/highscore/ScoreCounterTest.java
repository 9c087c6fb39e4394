/*
 * Tests ScoreCounter's combo scoring and its tally, which moves pending points into the score in
 * falling steps, reading the score and hit counts back from the extras that saveToIntent writes.
 */
package m.tap.highscore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import m.tap.b.engine.GameClock;

@RunWith(RobolectricTestRunner.class)
public class ScoreCounterTest {

	static int score(ScoreCounter counter) {
		Intent intent = new Intent();
		counter.saveToIntent(intent);
		// -1 marks a missing "score" extra.
		return intent.getIntExtra("score", -1);
	}

	@Test
	public void hitsScoreByComboAndTheTallyPaysOutInSteps() {
		ScoreCounter counter = new ScoreCounter(new GameClock(), 320);
		counter.onAwesome();
		counter.onAwesome();
		counter.onGood();
		assertEquals(3, counter.getCombo());
		// 200 + 202 + 102 waiting: 89 a frame above 200, then 19 above 20, then 1.
		int[] tallied = { 89, 178, 267, 356, 375, 394, 413, 432, 451, 470, 489, 490 };
		for (int expected : tallied) {
			counter.tally();
			assertEquals(expected, score(counter));
		}
		// The last 14 points pay out one a frame, and further tallies leave the score at 504.
		for (int i = 0; i < 20; i++)
			counter.tally();
		assertEquals(504, score(counter));

		// reset zeroes the combo and counts as a fail, while the awesome and good counts carry on.
		counter.reset();
		assertEquals(0, counter.getCombo());
		counter.onGood();
		Intent counts = new Intent();
		counter.saveToIntent(counts);
		assertEquals(2, counts.getIntExtra("awesome", -1));
		assertEquals(2, counts.getIntExtra("good", -1));
		assertEquals(1, counts.getIntExtra("fail", -1));
		assertEquals(100, counter.pending);
	}
}
