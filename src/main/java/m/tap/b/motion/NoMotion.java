/*
 * Timing with no movement: computePosition returns null, so callers must not use a position from
 * it.
 */
package m.tap.b.motion;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.TimedObject;

public class NoMotion extends TimedObject {
	public NoMotion(float hitTime, GameClock clock) {
		super(hitTime, clock);
	}

	@Override
	public Vector2 computePosition(int screenWidth, int screenHeight) {
		return null;
	}
}
