package m.tap.b.motion;

import android.graphics.Canvas;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;

public class FollowNote extends Note {

	private float scale;
	private float speed;
	private Note linkedNote;
	
	/**
	 * When this note appears, it applies scale, speed and the current
	 * time to the transform of the linked note.
	 * @param clock
	 * @param startAfter
	 * @param linkedNote
	 * @param scale
	 * @param speed
	 */
	public FollowNote(GameClock clock, float startAfter,
			Note linkedNote, float scale,
			float speed) {
		// startAfter serves as appear, hit and dead time.
		super(new NoMotion(startAfter, clock));
		this.speed=speed;
		this.scale=scale;
		this.linkedNote=linkedNote;
	}

	@Override
	public void draw(Canvas c) {
		
	}
	
	@Override
	public void update() {
		linkedNote.transform.setFactor(scale);
		linkedNote.transform.setSpeed(speed);
		linkedNote.transform.setStartTime(timing.clock);
	}
}
