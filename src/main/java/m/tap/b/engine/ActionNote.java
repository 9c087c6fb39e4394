package m.tap.b.engine;

import android.graphics.Canvas;

import game.tap.GameInstance;
import m.tap.b.motion.NoMotion;

/**
 * An invisible note that runs an action on the song when it appears.
 *
 */
public abstract class ActionNote extends Note {
	private GameInstance song;

	public ActionNote(GameInstance song,GameClock startTime, float triggerTime) {
		super(new NoMotion(triggerTime,startTime));
		this.song=song;
	}

	@Override
	public void draw(Canvas c) {
		
	}
	
	public abstract void onSong(GameInstance song);
	
	/**
	 * Runs once, when the appear time passes and the note moves to active. draw does nothing, so
	 * the note is never seen.
	 */
	@Override
	public void update() {
		onSong(song);
	}
}
