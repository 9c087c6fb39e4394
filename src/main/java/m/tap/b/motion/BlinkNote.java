/*
 * Toggles a target note's visibility until extensionTime has passed, and restores the saved
 * visibility on recycle.
 */
package m.tap.b.motion;

import android.graphics.Canvas;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;

public class BlinkNote extends Note {
	private Note target;
	private float period;
	private boolean savedVisible;
	
	public BlinkNote(GameClock clock, Note target, float extensionTime, float period){
		super(new NoMotion(clock.getTime(),clock));
		
		timing.deadTime+=extensionTime;
		this.target=target;
		this.period=period;
		savedVisible=target.visible;
	}
	
	@Override
	public void recycle() {
		super.recycle();
		target.visible=savedVisible;
	}
	
	@Override
	public void draw(Canvas c) {
		// The target is visible in the first half of each period; e.g. period 1 and time 2.6 give
		// int(5.2)=5, which is odd, so it is hidden.
		target.visible=(int)(((timing.clock.getTime()/period)*2))%2==0;
	}
}
