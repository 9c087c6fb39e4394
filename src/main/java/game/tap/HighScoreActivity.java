/*
 * Shows one song's scores. onCreate labels the screen from the intent and starts a load.
 * loadScores shows the progress bar and runs a SongHighScoreTask that is handed listView and this
 * activity. updateProgress and onHighScoresLoaded then move and hide the bar.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The high score list of one song, from the intent's "song" and "highscoreList".
 */
public class HighScoreActivity extends Activity {

	Button reloadButton;
	ProgressBar progressBar;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);

		reloadButton = (Button) findViewById(R.id.hs_reload);
		reloadButton.setOnClickListener(new ReloadTopClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.hs_progress);
		listView = (ListView) findViewById(R.id.hs_list);

		TextView info = (TextView) findViewById(R.id.hs_info);
		info.setText(getIntent().getStringExtra("song") + ", " + getIntent().getStringExtra("highscoreList") + " list");
		// With "hideinfo" set, as when the song menu opens this list after a sent score, the label
		// is removed from the layout.
		if (getIntent().getBooleanExtra("hideinfo", false))
			info.setVisibility(View.GONE);

		loadScores(false);
	}

	/**
	 * With many, the top 1000 instead of the top 10.
	 */
	void loadScores(boolean many) {
		progressBar.setVisibility(View.VISIBLE);
		// Each call starts a new task, so a reload fetches the list again instead of reusing what
		// is shown.
		new SongHighScoreTask(getIntent().getStringExtra("song"), getIntent().getStringExtra("highscoreList"), listView, this, many).execute();
	}

	void updateProgress(int progress) {
		progressBar.setProgress(progress);
	}

	/**
	 * Hides the bar that loadScores showed; the list itself is set through the task.
	 */
	void onHighScoresLoaded() {
		progressBar.setVisibility(View.GONE);
	}
}
