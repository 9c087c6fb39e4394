/*
 * Holds the outcome of one score submission; submitScore produces it and SendScoreTask reads it to
 * build the activity result.
 */
package game.tap;

class ScoreResult{
	final GiveHighScoreActivity act;
	int score;
	int place;
	int percentage;
	boolean success;
	
	public ScoreResult(GiveHighScoreActivity act, int score, int place, int percentage, boolean success){
		this.act = act;
		this.score = score;
		this.place = place;
		this.percentage = percentage;
		this.success = success;
	}
	
};
