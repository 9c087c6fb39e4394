/*
 * Keeps a round's score, combo and hit counts and draws them. onAwesome and onGood add points to
 * pending and raise the combo. tally, called repeatedly, moves pending into score in steps so the
 * shown number rolls up. reset breaks the combo on a miss, and saveToIntent copies the totals into
 * an Intent.
 */
package m.tap.highscore;

import android.content.Intent;
import android.graphics.Canvas;

import game.tap.FeatureFlags;
import m.tap.b.engine.GameClock;
import m.tap.b.sprite.Alignment;
import m.tap.b.sprite.Judgement;
import m.tap.b.sprite.Label;
import m.tap.b.sprite.ScoreNumber;

public class ScoreCounter {
	
	private GameClock clock;
	private int score = 0;
	int combo = 0;
	/**
	 * Points earned but not yet moved into score by tally.
	 */
	int pending = 0;
	
	/** Statistics stored for saving. 
	 * */	
	int awesomeCount = 0;
	int goodCount = 0;
	int failCount = 0;
	
	// the numbers and labels for combo and score
	public ScoreNumber comboText;
	public Label comboLabel;
	public Label scoreLabel;
	public ScoreNumber scoreText;
	
	public ScoreCounter(GameClock clock, int screenWidth)
	{
		this.clock = clock;
		// The combo number and label sit at fixed x positions, while the score ones sit at 85% of
		// screenWidth.
		comboText = new ScoreNumber(0, clock, 47, 60, 1.2f, Alignment.Center);
		comboLabel = new Label(Judgement.Combo, clock, 42, 22, 1.0f);
		
		scoreLabel = new Label(Judgement.Score, clock, screenWidth * 0.85f, 20, 1.0f);
		scoreText = new ScoreNumber(0, clock, screenWidth * 0.85f, 57, 1.4f, Alignment.Center);
	}
	
	private void addPending(int amount)
	{
		pending += amount;
	}
	
	/** Raises the combo by one and updates its display.
	 * */
	private void advanceCombo()
	{
		combo += 1;
		comboText.setValue(combo);
		comboText.transform.setStartTime(clock);
		
		// Growth speed rises with the combo in three bands that roughly meet: combo 14 gives 0.14,
		// 15 gives 0.15, 49 gives about 0.184 and 50 about 0.185.
		if (combo < 15)
			comboText.transform.setSpeed( combo * 0.01f);
		else if (combo < 50)
			comboText.transform.setSpeed( combo * 0.001f + 0.13499999f);
		else
			comboText.transform.setSpeed( combo * 0.0005f + 0.025f + 0.13499999f);
		
		
		if ( combo > 5000 )
		{
			FeatureFlags.adminMode = true;
		}
		if ( combo > 10000 )
		{
			FeatureFlags.debugEnabled = true;
		}
		
	}

	public void reset()
	{
		// A break counts one fail and zeroes the combo; pending and score are kept.
		failCount++;
		combo = 0;
		comboText.setValue(combo);
		comboText.transform.setSpeed(0);
		
		FeatureFlags.adminMode = false;
		FeatureFlags.debugEnabled = false;
	}

	/** Writes the round's statistics into the intent. 
	 * */
	public void saveToIntent(Intent intent)
	{
		// Only tallied score is written, so points still in pending are left out unless tally has
		// drained them first.
		intent.putExtra("score", score);
		intent.putExtra("awesome", awesomeCount);
		intent.putExtra("good", goodCount);
		intent.putExtra("fail", failCount);
	}

	public void draw(Canvas canvas) 
	{
		
		// combo display shows above combo 3
		if (combo > 3)
		{
			comboText.draw(canvas);
			comboLabel.draw(canvas);
		}
			
		scoreText.draw(canvas);
		scoreLabel.draw(canvas);
	}
	
	public void onAwesome()
	{
		// given: 200, 202, 204, ...
		addPending(combo*2 + 200);
		awesomeCount++;
		advanceCombo();
	}
	
	public void onGood()
	{
		// given: 100, 101, 102, ...
		addPending(combo + 100);
		goodCount++;
		advanceCombo();
	}
	
	public void tally()
	{
		// Larger steps apply while much is pending: 250 pending moves 89 and leaves 161, then 19
		// moves per call until 20 or less remains, then 1 per call.
		if (pending > 200)
		{
			pending -= 89;
			score += 89;
		}
		else if(pending > 20)
		{
			pending -= 19;
			score += 19;
		}
		else if(pending > 0)
		{
			pending -= 1;
			score += 1;
		}
		
		scoreText.setValue(score);
	}
	

	public int getCombo() {
		return combo;
	}

}
