/*
 * Shared setup for the Robolectric tests. setUp gives the simulated phone a device id and a media
 * answer before each test. startServer launches the high score server as a separate Java process
 * and reads its port.
 */
package game.tap;

import android.provider.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import m.tap.highscore.HighscoreApi;

/**
 * Makes Robolectric the phone the game expects, and starts the high-score stand-in.
 */
class Phone {

	/**
	 * A phone has a device id and a decoder for the songs; Robolectric has neither until they are
	 * given.
	 */
	static void setUp() {
		// A fixed id, the same on every run.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6789");
		// Every data source reports a 600000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	/**
	 * Starts stubs/HighscoreServer.java on a free loopback port and points HighscoreApi at it.
	 */
	static Process startServer() throws IOException {
		// The current JVM's own launcher runs the server source file directly, with argument "0".
		Process server = new ProcessBuilder(ProcessHandle.current().info().command().get(), "stubs/HighscoreServer.java", "0").start();
		// Blocks until the server prints its first line, which is taken as the port.
		String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		HighscoreApi.baseUrl = "http://127.0.0.1:" + port + "/";
		return server;
	}
}
