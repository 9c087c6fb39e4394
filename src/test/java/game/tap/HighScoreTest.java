/*
 * Runs the high score screens against a local server process started once for the class. waitFor
 * and loadedList let the asynchronous tasks finish. The tests cover the path from a finished game
 * through sending to the opened list, the top-10 and top-1000 loads, song names beyond Latin-1,
 * and failure with no server.
 */
package game.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import m.tap.highscore.HighscoreApi;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	static Process server;
	static String serverUrl;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Phone.startServer();
		// Kept because HighscoreApi.baseUrl is shared and the no-server test overwrites it; setUp
		// restores it before each test.
		serverUrl = HighscoreApi.baseUrl;
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void setUp() {
		Phone.setUp();
		HighscoreApi.baseUrl = serverUrl;
	}

	/**
	 * Lets the tasks' background work finish and their results reach the screen, with the phone's
	 * clock kept at about the wall clock's pace for the pauses between retries.
	 */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// At most 200 rounds of 50 ms, about ten seconds, returning as soon as done holds.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// Fails the test when the time runs out.
		assertTrue(done.getAsBoolean());
	}

	static ListView loadedList(HighScoreActivity list) throws InterruptedException {
		waitFor(() -> list.listView.getAdapter() != null);
		// The load also hides the progress bar once its list is set.
		assertEquals(View.GONE, list.progressBar.getVisibility());
		return list.listView;
	}

	@Test
	public void sentScoreAppearsInTheListTheSongMenuOpens() throws Exception {
		SongMenuActivity menu = Robolectric.buildActivity(SongMenuActivity.class, new Intent().putExtra("song", "muscle1")).setup().get();
		menu.findViewById(R.id.ssm_play_normal).performClick();
		Intent play = shadowOf(menu).getNextStartedActivity();
		Intent result = new Intent().putExtra("song", "DJ Olaf - Tapping at the Beach").putExtra("score", 4321)
				.putExtra("awesome", 17).putExtra("good", 3).putExtra("fail", 2);
		// Handing the game's result to the menu makes it start GiveHighScoreActivity for a result,
		// carrying the score and counts.
		shadowOf(menu).receiveResult(play, Activity.RESULT_OK, result);
		ShadowActivity.IntentForResult send = shadowOf(menu).getNextStartedActivityForResult();

		GiveHighScoreActivity give = Robolectric.buildActivity(GiveHighScoreActivity.class, send.intent).setup().get();
		assertEquals("Score: 4321\nAwesome: 17\nGood: 3\nFail: 2", ((TextView) give.findViewById(R.id.ghs_score)).getText().toString());
		give.nameField.setText("Ada Lovelace");
		give.sendButton.performClick();
		// Sending runs on a worker thread; the activity finishes once the server has answered.
		waitFor(give::isFinishing);
		Intent sent = shadowOf(give).getResultIntent();
		assertTrue(sent.getBooleanExtra("success", false));
		// Place 1 because no other test sends a score for this song to the shared server.
		assertEquals(1, sent.getIntExtra("place", 0));

		// The send screen's result makes the menu open this song's list with its info label
		// hidden.
		shadowOf(menu).receiveResult(send.intent, Activity.RESULT_OK, sent);
		Intent open = shadowOf(menu).getNextStartedActivity();
		assertEquals(HighScoreActivity.class.getName(), open.getComponent().getClassName());
		HighScoreActivity list = Robolectric.buildActivity(HighScoreActivity.class, open).setup().get();
		assertEquals(View.GONE, list.findViewById(R.id.hs_info).getVisibility());
		assertEquals("1. Ada Lovelace ( 4321 points )", loadedList(list).getAdapter().getItem(0));
	}

	@Test
	public void reloadAsksForTheTop1000() throws Exception {
		// Scores 100 to 1200, sent straight through HighscoreApi, with the list name also in the
		// artist slot as submitScore does.
		for (int score = 1; score <= 12; score++)
			HighscoreApi.submitScore("player" + score, score * 100, "Ichi - Struggle", "std", null, "std");
		SongMenuActivity menu = Robolectric.buildActivity(SongMenuActivity.class, new Intent().putExtra("song", "struggle")).setup().get();
		menu.findViewById(R.id.ssm_highscore_normal).performClick();
		HighScoreActivity list = Robolectric.buildActivity(HighScoreActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		assertEquals("Ichi - Struggle, std list", ((TextView) list.findViewById(R.id.hs_info)).getText().toString());
		// The first load shows the top 10 of the 12, best first.
		assertEquals(10, loadedList(list).getCount());
		assertEquals("1. player12 ( 1200 points )", list.listView.getAdapter().getItem(0));

		// Clearing the adapter makes loadedList wait for the reload's list instead of returning
		// the old one at once.
		list.listView.setAdapter(null);
		list.reloadButton.performClick();
		// The click relabels the button at once, before any answer arrives.
		assertEquals("Reload Top 1000", list.reloadButton.getText().toString());
		// All 12 come back, since the whole list fits inside the top 1000.
		assertEquals(12, loadedList(list).getCount());
	}

	/**
	 * Sent as raw header text, each letter past Latin-1 would reach the server as "?", and these
	 * two songs would share one list.
	 */
	@Test
	public void songNamesKeepEveryLetter() {
		HighscoreApi.submitScore("Ada", 500, "Łódź", "std", null, "std");
		assertEquals("Ada", HighscoreApi.listScores("Łódź", "std", false).entries[0].playerNick);
		// The same letters in another order have a list of their own, still empty.
		assertEquals(0, HighscoreApi.listScores("Źódł", "std", false).entries.length);
	}

	@Test
	public void withNoServerSendingEndsInRetryAndTheListSaysSo() throws Exception {
		// Binding port 0 finds a free port, and closing the socket at the end of the block leaves
		// nothing listening there, so every request is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			HighscoreApi.baseUrl = "http://127.0.0.1:" + free.getLocalPort() + "/";
		}
		Intent intent = new Intent().putExtra("song", "Efface - Bush").putExtra("score", 10).putExtra("highscoreList", "std");
		GiveHighScoreActivity give = Robolectric.buildActivity(GiveHighScoreActivity.class, intent).setup().get();
		give.sendButton.performClick();
		// A failed send turns the button into an enabled Retry, shows a toast and keeps the screen
		// open.
		waitFor(() -> give.sendButton.getText().toString().equals("Retry"));
		assertTrue(give.sendButton.isEnabled());
		assertEquals("Server was unreachable! :(", ShadowToast.getTextOfLatestToast());
		assertTrue(!give.isFinishing());
		// The token call fails the same way, with the connection's IOException as the cause.
		try {
			HighscoreApi.getToken();
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof IOException);
		}

		// The same intent names the song and the list, so the list screen tries this server too
		// and shows its failure row.
		HighScoreActivity list = Robolectric.buildActivity(HighScoreActivity.class, intent).setup().get();
		assertEquals("No results retrieved. :(", loadedList(list).getAdapter().getItem(0));
	}
}
