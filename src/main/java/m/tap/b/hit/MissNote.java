package m.tap.b.hit;

import game.tap.GameInstance;
import m.tap.b.engine.ActionNote;
import m.tap.b.engine.GameClock;

/**
 * A note that reports a miss to the game when its action runs.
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
	 * Reports a miss.
	 */
	@Override
	public void onSong(GameInstance game)
	{
		// This note's only effect is one miss counted on the game passed in.
		game.registerMiss();
	}

}
