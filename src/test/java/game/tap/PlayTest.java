/*
 * Drives whole games under Robolectric. The helpers make touches at lane positions, draw frames
 * onto fresh bitmaps and read back the score counts. The tests go from the song chooser through
 * each menu into a game and play Bush's chart in real time to its result. They also check
 * judgement windows and multi-touch on Tapping at the Beach, and follow the vibration thread
 * across pause and resume.
 */
package game.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import m.tap.b.motion.Vector2;
import m.tap.b.sprite.Rock;
import m.tap.settings.GameConfig;
import m.tap.settings.Prefs;
import m.tap.song.Song;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Before
	public void setUp() {
		Phone.setUp();
	}

	static void tap(View view, int lane) {
		// Lane starts are fractions of the screen, scaled here by the view's size.
		Vector2 spot = Rock.getLaneStart(lane);
		// GameInstance.onTouch reads the spot 0.05 of the screen above the touch.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, spot.x * view.getWidth(), (spot.y + 0.05f) * view.getHeight(), 0));
	}

	/**
	 * A second finger lands on newLane while the first is still held on heldLane.
	 */
	static void secondFinger(View view, int heldLane, int newLane) {
		MotionEvent.PointerProperties[] fingers = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] spots = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		int[] lanes = { heldLane, newLane };
		for (int i = 0; i < 2; i++) {
			Vector2 spot = Rock.getLaneStart(lanes[i]);
			fingers[i].id = i;
			spots[i].x = spot.x * view.getWidth();
			spots[i].y = (spot.y + 0.05f) * view.getHeight();
		}
		// Pointer index 1 goes in the action's index bits, marking the second pointer as the one
		// that just landed.
		int action = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		// Two pointers, the held one first, both at their lane spots.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, fingers, spots, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * One frame through GameView.onDraw, on a new bitmap each time: Robolectric's canvas keeps a
	 * record of every draw on its bitmap, which slows later frames.
	 */
	static void drawFrame(View view) {
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/**
	 * A ranked game of Tapping at the Beach, started without its menu.
	 */
	static Intent beachGame() {
		// Difficulty 10, where the hard play of a locked song sends 20.
		return new Intent().putExtra("song", "muscle1").putExtra("ranked", true).putExtra("songDifficulty", 10);
	}

	/**
	 * The judgement counts so far, as the game hands them back.
	 */
	static Intent counts(GameInstance game) {
		Intent counts = new Intent();
		// Fills the intent with the same extras the game returns, such as awesome, good and fail.
		game.scoreCounter.saveToIntent(counts);
		return counts;
	}

	static View gameView(Activity game) {
		// InGameActivity's content is a single GameView, the only child of the content frame.
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void eachSongOpensItsMenuAndStartsItsGame() {
		ChooseSongActivity chooser = Robolectric.buildActivity(ChooseSongActivity.class).setup().get();
		int[] buttons = { R.id.choose_techno, R.id.choose_second, R.id.choose_muscle, R.id.choose_struggle, R.id.choose_bush };
		for (int id : buttons) {
			Button button = (Button) chooser.findViewById(id);
			button.performClick();
			Intent menuIntent = shadowOf(chooser).getNextStartedActivity();
			SongMenuActivity menu = Robolectric.buildActivity(SongMenuActivity.class, menuIntent).setup().get();
			// The menu's description must match the song built from the same name.
			Song song = Song.createSong(menuIntent.getStringExtra("song"), null);
			assertEquals(button.getText(), ((TextView) menu.findViewById(R.id.ssm_songname)).getText().toString());
			assertEquals(song.getDescription(), ((TextView) menu.findViewById(R.id.ssm_info)).getText().toString());
			// Only Tapping in Heaven is locked, and only a locked song shows its hard play.
			int hard = id == R.id.choose_techno ? View.VISIBLE : View.GONE;
			assertEquals(hard, menu.findViewById(R.id.ssm_hard_title).getVisibility());
			assertEquals(hard, menu.findViewById(R.id.ssm_play_hard).getVisibility());
			assertEquals(hard, menu.findViewById(R.id.ssm_highscore_hard).getVisibility());

			menu.findViewById(R.id.ssm_play_normal).performClick();
			Intent play = shadowOf(menu).getNextStartedActivityForResult().intent;
			Robolectric.buildActivity(InGameActivity.class, play).setup();
			assertTrue(InGameActivity.gameInstance.noteManager.pendingCount() > 0);
		}

		SongMenuActivity menu = Robolectric.buildActivity(SongMenuActivity.class, new Intent().putExtra("song", "techno1")).setup().get();
		menu.findViewById(R.id.ssm_play_hard).performClick();
		ShadowActivity.IntentForResult play = shadowOf(menu).getNextStartedActivityForResult();
		// Hard play uses request code 100 and difficulty 20.
		assertEquals(100, play.requestCode);
		assertEquals(20, play.intent.getIntExtra("songDifficulty", 0));
		Robolectric.buildActivity(InGameActivity.class, play.intent).setup();
		assertTrue(InGameActivity.gameInstance.noteManager.pendingCount() > 0);
		// Each game empties the shared pool first, so the same game again holds as many objects.
		int pooled = ObjectPool.count;
		Robolectric.buildActivity(InGameActivity.class, play.intent).setup();
		assertEquals(pooled, ObjectPool.count);
		// A result from the hard game starts score sending on the hard list with the same score.
		shadowOf(menu).receiveResult(play.intent, Activity.RESULT_OK, new Intent().putExtra("score", 1234));
		Intent send = shadowOf(menu).getNextStartedActivity();
		assertEquals("hard", send.getStringExtra("highscoreList"));
		assertEquals(1234, send.getIntExtra("score", 0));
	}

	/**
	 * Bush's chart: four-lane chords every half beat from beat 4 to beat 11. The first chord is
	 * tapped a quarter beat early, the rest just after their beat, and the last red rock is left
	 * alone.
	 */
	@Test
	public void rankedGamePlaysToItsResultWhichGoesToScoreSending() throws Exception {
		SongMenuActivity menu = Robolectric.buildActivity(SongMenuActivity.class, new Intent().putExtra("song", "bush")).setup().get();
		menu.findViewById(R.id.ssm_play_normal).performClick();
		ShadowActivity.IntentForResult play = shadowOf(menu).getNextStartedActivityForResult();
		// Ranked normal play uses request code 55.
		assertEquals(55, play.requestCode);

		ActivityController<InGameActivity> controller = Robolectric.buildActivity(InGameActivity.class, play.intent).setup();
		InGameActivity game = controller.get();
		GameInstance instance = InGameActivity.gameInstance;
		View view = gameView(game);
		// Fifteen rows, at beats 4, 4.5, and so on up to 11, by four lanes.
		boolean[][] tapped = new boolean[15][4];
		int comboBeforeMiss = 0;
		// The offset between the wall clock and the phone's uptime at the start.
		long start = System.currentTimeMillis() - SystemClock.uptimeMillis();
		while (!game.isFinishing()) {
			// About 60 frames a second, with the phone's clock, which the player follows, kept at
			// the wall clock's pace.
			Thread.sleep(16);
			// Advances the main looper by however far uptime has fallen behind the wall clock,
			// never by a negative span.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, System.currentTimeMillis() - start - SystemClock.uptimeMillis())));
			drawFrame(view);
			float time = instance.clock.getTime();
			for (int row = 0; row < 15; row++) {
				// Positive once the row's beat has passed: row 2, at clock 5.1, gives 0.1.
				float untilHit = time - (4 + row * 0.5f);
				// Row 0 is tapped from 0.3 before its beat, every later row from 0.05 after.
				boolean due = row == 0 ? untilHit >= -0.3f : untilHit >= 0.05f;
				for (int lane = 0; lane < 4; lane++) {
					// Each rock is tapped once; row 14's lane 0 is the one left alone.
					if (due && !tapped[row][lane] && !(row == 14 && lane == 0)) {
						tapped[row][lane] = true;
						tap(view, lane);
					}
				}
			}
			// Recorded once, when the last tap of the last row has gone in and before the untapped
			// rock counts against the combo.
			if (tapped[14][3] && comboBeforeMiss == 0)
				comboBeforeMiss = instance.scoreCounter.getCombo();
		}
		// 59 is 15 × 4 rocks less the one left alone; the miss then drops the combo to 0.
		assertEquals(59, comboBeforeMiss);
		assertEquals(0, instance.scoreCounter.getCombo());

		ShadowActivity shadowGame = shadowOf(game);
		assertEquals(Activity.RESULT_OK, shadowGame.getResultCode());
		Intent result = shadowGame.getResultIntent();
		// The four goods are the first chord's lanes and give 406 at combos 0 to 3. The 55
		// awesomes give 11000 + 2 × (4 + … + 58) = 14410, so the total is 14816.
		assertEquals(4, result.getIntExtra("good", -1));
		assertEquals(55, result.getIntExtra("awesome", -1));
		// The single fail is the untapped red rock.
		assertEquals(1, result.getIntExtra("fail", -1));
		// Goods at combo 0 to 3 give 100 + combo, awesomes at combo 4 to 58 give 200 + 2 * combo.
		assertEquals(14816, result.getIntExtra("score", -1));

		// Leaving the game after more than 50 taps, all a little late, retunes the correction.
		controller.pause();
		assertTrue(Prefs.getSongCorrection(game) > GameConfig.defaultSongCorrection);

		shadowOf(menu).receiveResult(play.intent, Activity.RESULT_OK, result);
		ShadowActivity.IntentForResult send = shadowOf(menu).getNextStartedActivityForResult();
		// Score sending starts with request code 60, on the std list, under the song's full name.
		assertEquals(60, send.requestCode);
		assertEquals(GiveHighScoreActivity.class.getName(), send.intent.getComponent().getClassName());
		assertEquals("std", send.intent.getStringExtra("highscoreList"));
		assertEquals(14816, send.intent.getIntExtra("score", -1));
		assertEquals("Efface - Bush", send.intent.getStringExtra("song"));
	}

	/**
	 * Under 0.15 beats from the rock's beat is awesome, under 0.4 good, either side; a touch
	 * further off finds no rock and judges nothing. Tapping at the Beach has red rocks at beats 4,
	 * 8, 12, 16, 20 and 22.
	 */
	@Test
	public void touchesAreJudgedByTheirDistanceFromTheBeat() {
		View view = gameView(Robolectric.buildActivity(InGameActivity.class, beachGame()).setup().get());
		GameInstance game = InGameActivity.gameInstance;
		// A first frame gives the game the screen size that touches are measured against.
		drawFrame(view);
		// Clock times in beats, each just inside or outside a window around the red rocks listed
		// above.
		float[] times = { 4 - 0.14f, 8 + 0.14f, 12 - 0.16f, 16 + 0.39f, 20 - 0.42f, 22 + 0.42f };
		// Running totals of awesome and good: 3.86 and 8.14 are awesome, 11.84 and 16.39 are good,
		// and 19.58 and 22.42 judge nothing.
		int[][] expected = { { 1, 0 }, { 2, 0 }, { 2, 1 }, { 2, 2 }, { 2, 2 }, { 2, 2 } };
		for (int i = 0; i < times.length; i++) {
			game.clock.setTime(times[i]);
			game.noteManager.getFinished();
			tap(view, 0);
			Intent counts = counts(game);
			assertEquals(expected[i][0], counts.getIntExtra("awesome", -1));
			assertEquals(expected[i][1], counts.getIntExtra("good", -1));
			assertEquals(0, counts.getIntExtra("fail", -1));
		}
	}

	/**
	 * A finger held on red since the rock at beat 8; at beat 12 a second finger takes the green
	 * rock, and the red one of that beat stays for a tap of its own.
	 */
	@Test
	public void aSecondFingerTapsOnlyItsOwnLane() {
		View view = gameView(Robolectric.buildActivity(InGameActivity.class, beachGame()).setup().get());
		GameInstance game = InGameActivity.gameInstance;
		drawFrame(view);
		game.clock.setTime(8);
		game.noteManager.getFinished();
		tap(view, 0);
		game.clock.setTime(12);
		game.noteManager.getFinished();
		secondFinger(view, 0, 2);
		// Two awesomes, the first tap's red at beat 8 and the second finger's green at 12; the
		// held first finger adds none.
		assertEquals(2, counts(game).getIntExtra("awesome", -1));
	}

	static Thread vibrationThread() {
		// The first live VibrationThread found among all threads, or null.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof VibrationThread && thread.isAlive())
				return thread;
		return null;
	}

	@Test
	public void leavingTheGameEndsItsVibrationThreadAndComingBackStartsOne() throws Exception {
		ActivityController<InGameActivity> controller = Robolectric.buildActivity(InGameActivity.class, beachGame()).setup();
		Thread vibration = vibrationThread();
		// Waits until the thread is parked in a wait before pausing.
		while (vibration.getState() != Thread.State.WAITING)
			Thread.sleep(5);
		controller.pause();
		// Gives the thread up to two seconds to end.
		vibration.join(2000);
		assertFalse(vibration.isAlive());
		// No other live vibration thread remains.
		assertEquals(null, vibrationThread());
		controller.resume();
		// Resuming starts a new one.
		assertTrue(vibrationThread().isAlive());
	}
}
