package m.tap.b.hit;

import game.tap.GameInstance;
import m.tap.b.engine.ActionNote;
import m.tap.b.engine.GameClock;

/**
 * A note that ends the game and hands its result back when its action runs.
 */
public class MissNote extends ActionNote
{

	
	/**
	 * Game, clock and time are passed through to ActionNote unchanged.
	 */
	public MissNote(GameInstance game, GameClock clock, float time)
	{
		super(game, clock, time);	
	}


	
	/**
	 * Finishes the game with its result.
	 */
	@Override
	public void onTrigger(GameInstance game)
	{
		// This note's only effect is ending the game passed in.
		game.finishWithResult();
	}

}
