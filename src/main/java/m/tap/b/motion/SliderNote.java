package m.tap.b.motion;

import android.graphics.Canvas;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;
import m.tap.b.sprite.Movable;

/**
 * Special note which slides along with a movable object
 *
 */
public class SliderNote extends Note {

	private float startX;
	private float startY;
	private Movable slider;
	private float endX;
	private float endY;

	/**
	 * Hit and dead time move out by hitDuration while appearTime stays at the original hitTime, so
	 * progress runs 0..1 over hitDuration.
	 */
	public SliderNote(GameClock clock, float hitTime, Movable slider, float hitDuration, float newX, float newY) {
		super(new NoMotion(hitTime,clock));
		timing.deadTime+=hitDuration;
		timing.hitTime+=hitDuration;
		endX=newX;
		endY=newY;
		
		this.slider=slider;
	}

	@Override
	public void draw(Canvas c) {
		float prog=timing.getProgress();
		// Clamped so the slider stays at the target once the slide is over.
		if(prog>1)prog=1;
		slider.setX(endX*prog+startX*(1-prog));
		slider.setY(endY*prog+startY*(1-prog));
	}
	
	@Override
	public void update() {
		// Captures the slider's place when the note becomes active, so draw blends from there to
		// the new position.
		startX=slider.getX();
		startY=slider.getY();
	}
}
