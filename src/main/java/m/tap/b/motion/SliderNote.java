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

	private float startSize;
	private float startPos;
	private Movable slider;
	private float endSize;
	private float endPos;

	/**
	 * Hit and dead time move out by hitDuration while appearTime stays at the original hitTime, so
	 * progress runs 0..1 over hitDuration.
	 */
	public SliderNote(GameClock startTime, float hitTime, Movable slider, float hitDuration, float newSize, float newPos) {
		super(new NoMotion(hitTime,startTime));
		timing.deadTime+=hitDuration;
		timing.hitTime+=hitDuration;
		endSize=newSize;
		endPos=newPos;
		
		this.slider=slider;
	}

	@Override
	public void draw(Canvas c) {
		float prog=timing.getProgress();
		// Clamped so the slider stays at the target once the slide is over.
		if(prog>1)prog=1;
		slider.setX(endSize*prog+startSize*(1-prog));
		slider.setY(endPos*prog+startPos*(1-prog));
	}
	
	@Override
	public void update() {
		// Captures the slider's place when the note becomes active, so draw blends from there to
		// the new size and position.
		startSize=slider.getX();
		startPos=slider.getY();
	}
}
