/*
 * Draws a dot note that follows a Rock's straight lane path, grows briefly at the start of each
 * clock fraction, and jitters while shake is active.
 */
package m.tap.b.sprite;

import android.graphics.Canvas;

import game.tap.R;
import game.tap.Sprites;
import m.tap.b.engine.GameClock;
import m.tap.b.motion.Vector2;
import m.tap.song.BeatList;

/**
 * A small dot note whose size pulses with the clock.
 */
public class Dot extends Rock
{

	float baseScale;
	
	public Dot(GameClock clock, float scale, int lane, float beat)
	{
		super(clock,lane,beat,lane);
		noteDrawable = R.drawable.dot;
		baseScale = 1.5f*scale;
	}

	@Override
	public void draw(Canvas canvas)
	{
		if (timing.hasHit())
		{
			visible = false;
		}
		// Grows by four times how far the clock fraction is below 0.2: fraction 0 adds 0.8,
		// fraction 0.1 adds 0.4, and 0.2 or more adds nothing.
		scale = baseScale+Math.max(0.2f-timing.clock.getFraction(),0)*4;

		Vector2 v = timing.computePosition(canvas.getWidth(),
				canvas.getHeight());
		float offsetX = 0;
		float offsetY = 0;
		if (BeatList.isShakeActive(1))
		{
			float shift = .1f*(v.x+v.y) + timing.getElapsed();
			offsetX = (100+shift)%4-1.5f;
			offsetY = (shift-.01f*v.x+100)%2-1;
		}
		Sprites.drawCentered(canvas, offsetX + v.x, offsetY + v.y, scale,scale,0,
				noteDrawable);

	
	}
}
