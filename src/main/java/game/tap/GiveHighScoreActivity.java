/*
 * Turns a finished game into a score submission. onCreate reads the song, score, counts and list
 * name from the intent, shows the counts and prefills the saved nick. The send button then leads
 * to submitScore on SendScoreTask's worker thread, which turns the server's reply into a
 * ScoreResult.
 */
package game.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import m.tap.highscore.HighscoreApi;
import m.tap.highscore.model.AddScoreResponse;
import m.tap.settings.Prefs;

/**
 * Shows a game's result and sends its score to the high score list named by "highscoreList".
 */
public class GiveHighScoreActivity extends Activity {

	EditText nameField;
	Button sendButton;
	String songName;
	int score;
	String highscoreList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.givehighscore);

		Intent intent = getIntent();
		songName = intent.getStringExtra("song");
		score = intent.getIntExtra("score", 0);
		highscoreList = intent.getStringExtra("highscoreList");

		((TextView) findViewById(R.id.ghs_score)).setText("Score: " + score
				+ "\nAwesome: " + intent.getIntExtra("awesome", 0)
				+ "\nGood: " + intent.getIntExtra("good", 0)
				+ "\nFail: " + intent.getIntExtra("fail", 0));

		nameField = (EditText) findViewById(R.id.ghs_name);
		nameField.setText(Prefs.getNick(this));
		nameField.setOnClickListener(new ClearNameClickListener(this));
		sendButton = (Button) findViewById(R.id.ghs_send);
		sendButton.setOnClickListener(new SendScoreClickListener(this));
		findViewById(R.id.ghs_cancel).setOnClickListener(new FinishClickListener(this));
	}

	/**
	 * Runs on SendScoreTask's worker thread. The list name also goes in the song artist slot, where
	 * listScores reads it.
	 */
	ScoreResult submitScore(String songName, int score, String playerName) {
		try {
			AddScoreResponse response = HighscoreApi.submitScore(playerName, score, songName, highscoreList, null, highscoreList);
			// Percent of processed scores ranked below this one, in integer division: rank 10 of
			// 200 gives 100 × 190 / 200 = 95.
			int beaten = 100 * (response.processedCount - response.rank) / response.processedCount;
			return new ScoreResult(this, score, response.rank, beaten, true);
		} catch (Exception e) {
			// Any exception gives a ScoreResult marked unsuccessful, with rank and percentage 0; a
			// processedCount of 0 makes the division above throw and also ends here.
			return new ScoreResult(this, score, 0, 0, false);
		}
	}

	/**
	 * Teens and endings 0 or 4 to 9 take "th": 11 → 11th, 112 → 112th, 22 → 22nd, 103 → 103rd.
	 */
	String ordinal(int n) {
		if (n % 100 / 10 == 1 || n % 10 == 0 || n % 10 > 3)
			return n + "th";
		return n + new String[] { "st", "nd", "rd" }[n % 10 - 1];
	}
}
