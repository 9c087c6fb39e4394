/*
 * Runs one game. onCreate starts delay tuning, loads the saved song correction into the audio
 * clock and builds the static GameInstance from the intent extras and screen width. It then
 * installs a GameView with a GameTouchListener and initialises it. onPause hands the pause to the
 * game, and onResume restarts vibration.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;

import m.tap.settings.Prefs;
import m.tap.timing.DelayTuner;

/**
 * Plays one song. The running game is static so that the view and the touch listener reach it.
 */
public class InGameActivity extends Activity {

	static GameInstance gameInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// recordSample needs the buckets that start() makes.
		DelayTuner.start(this);
		AudioClock.sharedSyncOffset = Prefs.getSongCorrection(this);
		// Replaced on each onCreate, so it always holds the latest game.
		gameInstance = new GameInstance(getIntent().getExtras(), getResources().getDisplayMetrics().widthPixels, this);

		GameView view = new GameView(this, this);
		view.setOnTouchListener(new GameTouchListener(this));
		setContentView(view);
		view.init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameInstance.onPause();
	}

	/**
	 * onPause stops the vibration thread; this starts it again. The first one is started by
	 * GameView.init, so here it does nothing.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		VibrationController.start();
	}
}
