package m.tap.b.hit;

import game.tap.GameInstance;
import m.tap.b.engine.ActionNote;
import m.tap.b.engine.GameClock;

/**
 * A note that starts the game's closing animation when its action runs.
 */
public class HitNote extends ActionNote
{
	
	/**
	 * Game, clock and time are passed through to ActionNote unchanged.
	 */
	public HitNote(GameInstance game,GameClock clock, float time)
	{
		super(game,clock,time);
	}
	
	/**
	 * Prepares the end of the game.
	 */
	@Override
	public void onTrigger(GameInstance game)
	{
		// This note's only effect is the closing animation on the game passed in.
		game.prepareEnd();
	}

}
