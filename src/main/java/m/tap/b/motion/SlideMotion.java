/*
 * Timing that appears 1.5 before its hit time and dies 2.5 after the slide starts. The position
 * eases from the end coordinates to the start coordinates, then moves back out once the slide
 * begins.
 */
package m.tap.b.motion;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.TimedObject;

public class SlideMotion extends TimedObject {
	private float slideStart;
	
	public SlideMotion(float hitTime, float slideStartTime, GameClock clock) {
		super(hitTime, clock);
		appearTime=hitTime-1.5f;
		slideStart=slideStartTime;
		deadTime=2.5f+slideStartTime;
	}
	
	@Override
	public Vector2 computePosition(int screenWidth, int screenHeight) {
		float percent;
		Vector2 position = Vector2.getShared();

		// After slideStart, percent falls from 1 to 0 over the 2.5 until deadTime; e.g. 1.25 in
		// gives 0.5, which cubed is 0.125.
		if (clock.getTime() >= slideStart) {
			percent = 1 + (slideStart - clock.getTime())
					/ (deadTime - slideStart);
		} else {
			percent = getProgress();
			if (percent > 1)
				percent = 1;
		}

		percent = percent * (percent * percent);

		if (percent < 1) {
			position.x = (startX * percent + endX * (1 - percent));
			position.y = (startY * percent + endY * (1 - percent));
			position.x = position.x * screenWidth;
			position.y = position.y * screenHeight;
		} else {
			position.x = startX * screenWidth;
			position.y = startY * screenHeight;
		}
		return position;
	}
}
