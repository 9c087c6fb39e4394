package m.tap.b.engine;

import android.graphics.Canvas;

import game.tap.GameInstance;
import m.tap.b.motion.NoMotion;

/**
 * An invisible note that runs an action on the game when it appears.
 *
 */
public abstract class ActionNote extends Note {
	private GameInstance game;

	public ActionNote(GameInstance game,GameClock clock, float triggerTime) {
		super(new NoMotion(triggerTime,clock));
		this.game=game;
	}

	@Override
	public void draw(Canvas c) {
		
	}
	
	public abstract void onTrigger(GameInstance game);
	
	/**
	 * Runs once, when the appear time passes and the note moves to active. draw does nothing, so
	 * the note is never seen.
	 */
	@Override
	public void update() {
		onTrigger(game);
	}
}
