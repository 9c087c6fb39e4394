/*
 * Submits a score off the UI thread: doInBackground() calls the activity's submitScore(), and
 * onPostExecute() passes the result to handleResult() on the UI thread. The outcome is written
 * into the activity result in every case. On success the screen shows the place and percentage,
 * then closes. On failure it retries with one fewer attempt, or, with none left, turns the send
 * button back into a Retry button.
 */
package game.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

class SendScoreTask extends AsyncTask<Object, Integer, ScoreResult>{
	final GiveHighScoreActivity act;
	private String songName;
	private String playerName;
	private int retriesLeft;
	
	public SendScoreTask(GiveHighScoreActivity act, String songName, String playerName, int retriesLeft){
		super();
		this.act = act;
		this.songName = songName;
		this.playerName = playerName;
		this.retriesLeft = retriesLeft;
	}
	
	protected ScoreResult sendInBackground(Object... params){
		return act.submitScore(songName, act.score, playerName);
	}
	
	protected void handleResult(ScoreResult result){
		super.onPostExecute(result);
		Intent i = new Intent();
		i.putExtra("song", songName);
		i.putExtra("score", result.score);
		i.putExtra("perc", result.percentage);
		i.putExtra("place", result.place);
		i.putExtra("success", result.success);
		i.putExtra("highscoreList", act.highscoreList);
		// The result is set before branching, so even a failed send returns the score, place and
		// success flag to the caller.
		act.setResult(Activity.RESULT_OK, i);
		
		if (result.success) {
			Toast.makeText(act, ""+ result.score+" points places you at the "+act.ordinal(result.place)+" place.", Toast.LENGTH_LONG).show();
			act.finish();
			Toast.makeText(act, "This is better than "+ result.percentage+"% of all games ever played!", Toast.LENGTH_LONG).show();
			act.finish();
		}else{
			// Each retry starts a new task with one fewer retry and re-reads the name field; a
			// count of 3 allows 4 attempts in total. The pauses are posted, not slept, so the screen
			// stays live.
			if(retriesLeft>0){
				act.sendButton.postDelayed(new Runnable() {
					public void run() {
						(new SendScoreTask(act, songName, act.nameField.getText().toString(), retriesLeft-1)).execute();
					}
				}, 1000);
				Toaster.showShortToast("Failed, trying to send again. " + retriesLeft + (retriesLeft>1?" tries":" try") + " left..", act);
			}else{
				// With no retries left, the button is re-enabled as "Retry" after 500 ms so the
				// user can start a fresh send.
				act.sendButton.postDelayed(new Runnable() {
					public void run() {
						Toast.makeText(act, "Server was unreachable! :(", Toast.LENGTH_LONG).show();

						act.sendButton.setEnabled(true);
						act.sendButton.setText("Retry");
					}
				}, 500);
			}
		}

	}
	
	
	@Override protected void onPreExecute() {
		
	}
	@Override protected ScoreResult doInBackground(Object... params) {
		return sendInBackground(params);
	}
	@Override protected void onPostExecute(ScoreResult result) {
		handleResult(result);
	}
}
