/*
 * Moves a note from its end coordinates toward its start coordinates as timing progress grows;
 * past the hit time, progress advances at a fifth of the rate.
 */
package m.tap.b.motion;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.TimedObject;

public class ScaleMotion extends TimedObject {
	public ScaleMotion(float hitTime, GameClock clock) {
		super(hitTime,clock);
	}
	
	@Override
	public Vector2 computePosition(int screenWidth, int screenHeight) {
		float percent = getProgress();
		float size = percent * screenHeight * 0.8f - 40.0f;
		if (percent > 1) {
			percent = 1 + (percent - 1) * 0.2f;
		}

		// x switches from end to start between progress 0.4375 and 0.5625; e.g. progress 0.5 gives
		// perc 0.5.
		float perc = Math.max(0, Math.min(1, (percent - 0.5f) * 8 + 0.5f));
		Vector2 position = Vector2.getShared();
		position.x = (startX * perc + endX * (1 - perc));
		position.y = (startY * percent + endY * (1 - percent));
		position.x = position.x * screenWidth;
		position.y = position.y * screenHeight * percent + size
				* (1 - percent);
		return position;
	}
}
