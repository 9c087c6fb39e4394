package m.tap.b.sprite;

import android.graphics.Canvas;

import java.util.Random;

import game.tap.R;
import game.tap.Sprites;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;
import m.tap.b.motion.NoMotion;

/**
 * Display a label, such as combo or score, at a fixed position and scale.
 */
public class Label extends Note implements Movable
{
	static Random random = new Random();



	int counter = 0;

	int drawable = 0;

	float x;

	float y;

	private float scale;

	/**
	 * @param judgement
	 * @param clock
	 * @param x0
	 * @param y0
	 * @param scale0
	 */
	public Label(Judgement judgement, GameClock clock, float x0, float y0, float scale0)
	{
		super(new NoMotion(clock.getTime(), clock));
		// Lives 4000 past creation, so it is in effect permanent.
		timing.deadTime += 4000f;
		x = x0;
		y = y0;
		scale = scale0;
		// Any other judgement leaves drawable at 0.
		if (judgement == Judgement.Combo)
		{
			drawable = R.drawable.combo;
		}
		else if (judgement == Judgement.Score)
		{
			drawable = R.drawable.score;
		}
	}

	@Override
	public void setY(float y0)
	{
		this.y = y0;
	}

	@Override
	public void draw(Canvas canvas)
	{
		// There is no motion or fade: position and scale stay fixed.
		Sprites.drawCentered(canvas, x, y, scale, scale, 0, drawable);
	}

	@Override
	public void setX(float x0)
	{
		this.x = x0;
	}

	@Override
	public float getY()
	{
		return y;
	}

	@Override
	public float getX()
	{
		return x;
	}

}
