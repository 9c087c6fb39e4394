/*
 * Checks loading songs from folders under GameConfig.appDataPath through ManualActivity. setUp
 * writes a complete folder, mysong, and a folder, broken, that holds everything but taps.txt.
 * choose drives the spinner and the load button. The tests follow the good folder into its menu
 * and an unranked game, and check the toast and the absence of a started activity for bad folders.
 */
package game.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import m.tap.settings.GameConfig;

@RunWith(RobolectricTestRunner.class)
public class CustomSongTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		File song = new File(GameConfig.appDataPath, "mysong");
		song.mkdirs();
		// Sixteen zero bytes suffice as audio because Phone.setUp has the media player report a
		// duration for any source.
		Files.write(new File(song, "song.mp3").toPath(), new byte[16]);
		// Four lettered lines among six; the game built from this folder holds four pending notes.
		Files.writeString(new File(song, "taps.txt").toPath(), "-\n-\nR\nG\nB*\nY\n");
		// Three beat lines; the second test empties this file to get the too-few-beats error.
		Files.writeString(new File(song, "beats.txt").toPath(), "0;100\n4;2100\n4;4100\n");
		// The title and description are what the song menu shows.
		Files.writeString(new File(song, "songinfo.txt").toPath(), "title=My Song\nartist=Me\ndescription=Made at home.\n");
		File broken = new File(GameConfig.appDataPath, "broken");
		broken.mkdirs();
		// Copies all but taps.txt; REPLACE_EXISTING keeps Files.copy from throwing when the files
		// are already there.
		for (String name : new String[] { "song.mp3", "beats.txt", "songinfo.txt" })
			Files.copy(new File(song, name).toPath(), new File(broken, name).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	static ManualActivity choose(String folder) {
		ManualActivity manual = Robolectric.buildActivity(ManualActivity.class).setup().get();
		Spinner spinner = (Spinner) manual.findViewById(R.id.manual_spinner);
		// Selects the entry equal to folder; with no match the spinner stays on its first entry.
		for (int i = 0; i < spinner.getCount(); i++)
			if (spinner.getItemAtPosition(i).equals(folder))
				spinner.setSelection(i);
		manual.findViewById(R.id.manual_load).performClick();
		return manual;
	}

	@Test
	public void songFolderOpensItsMenuAndPlaysUnranked() {
		// A readable folder makes ManualActivity start the song menu for a result, marked with
		// "manual" = "yes".
		ShadowActivity.IntentForResult open = shadowOf(choose("mysong")).getNextStartedActivityForResult();
		assertEquals("yes", open.intent.getStringExtra("manual"));
		SongMenuActivity menu = Robolectric.buildActivity(SongMenuActivity.class, open.intent).setup().get();
		assertEquals("My Song", ((TextView) menu.findViewById(R.id.ssm_songname)).getText().toString());
		assertEquals("Made at home.", ((TextView) menu.findViewById(R.id.ssm_info)).getText().toString());
		assertEquals("Play", ((Button) menu.findViewById(R.id.ssm_play_normal)).getText().toString());
		// A manual song hides the high score button and the hard play.
		assertEquals(View.GONE, menu.findViewById(R.id.ssm_highscore_normal).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.ssm_play_hard).getVisibility());

		menu.findViewById(R.id.ssm_play_normal).performClick();
		ShadowActivity.IntentForResult play = shadowOf(menu).getNextStartedActivityForResult();
		// Manual play uses request code 56, where the ranked normal play in PlayTest uses 55.
		assertEquals(56, play.requestCode);
		assertEquals("yes", play.intent.getStringExtra("manual"));
		Robolectric.buildActivity(InGameActivity.class, play.intent).setup();
		assertEquals(4, InGameActivity.gameInstance.noteManager.pendingCount());

		// A game result for a manual song starts no score sending.
		shadowOf(menu).receiveResult(play.intent, Activity.RESULT_OK, new Intent().putExtra("score", 500));
		assertNull(shadowOf(menu).getNextStartedActivityForResult());
	}

	@Test
	public void folderWithoutTapsIsRefused() throws Exception {
		ManualActivity manual = choose("broken");
		assertEquals("Could not load song:\nCould not read taps.txt.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(manual).getNextStartedActivityForResult());

		// Emptying beats.txt in the good folder turns it into a refusal as well.
		Files.writeString(new File(GameConfig.appDataPath, "mysong/beats.txt").toPath(), "");
		manual = choose("mysong");
		assertEquals("Could not load song:\nNot enough beats in beats.txt", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(manual).getNextStartedActivityForResult());
	}
}
