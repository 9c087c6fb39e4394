package m.tap.b.hit;

import game.tap.GameInstance;
import m.tap.b.engine.ActionNote;
import m.tap.b.engine.GameClock;

/**
 * A note that reports a hit to the game when its action runs.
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
	 * Reports a hit.
	 */
	@Override
	public void onSong(GameInstance game)
	{
		// This note's only effect is one hit counted on the game passed in.
		game.registerHit();
	}

}
