package game.tap;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import m.tap.highscore.HighscoreFetcher;

/**
 * Fetches the high scores for the screen.
 * The results are returned as a String[], which is used to create the
 * ArrayAdapter that binds the data to the listview.
 */
public class SongHighScoreTask extends AsyncTask<Integer, Integer, String[]> {
	private HighScoreActivity activity;
	private String song;
	private String highScoreList;
	private ListView listView;
	private boolean showInfo;

	/**
	 * showInfo is passed through unchanged to the fetcher.
	 */
	public SongHighScoreTask(String song, String highScoreList, ListView listView, HighScoreActivity activity, boolean showInfo) {
		this.song = song;
		this.highScoreList = highScoreList;
		this.activity = activity;
		this.listView = listView;
		this.showInfo = showInfo;
	}

	/**
	 * Reports the loading progress to the activity
	 *
	 * @param values
	 */
	protected void onHighScoreProgress(Integer... values) {
		// Runs on the UI thread. values[0] is the progress value.
		activity.updateProgress(values[0]);
	}

	protected void showResults(String[] results) {
		// Runs on the UI thread after the fetch. results must be non-null for ArrayAdapter.
		listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.text1, results));
		activity.onHighScoresLoaded();
	}

	protected String[] loadHighScores(Integer... values) {
		// Runs on the background thread and must not touch views.
		return HighscoreFetcher.fetchResults(song, highScoreList, activity, this, showInfo);
	}

	@Override
	protected String[] doInBackground(Integer... values) {
		return loadHighScores(values);
	}

	@Override
	protected void onPostExecute(String[] result) {
		showResults(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onHighScoreProgress(values);
	}
}
