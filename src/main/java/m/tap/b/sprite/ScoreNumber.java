package m.tap.b.sprite;

import android.graphics.Canvas;

import game.tap.R;
import game.tap.Sprites;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;
import m.tap.b.motion.NoMotion;

/**
 * Displays an integer with digit sprites.
 */
public class ScoreNumber extends Note implements Movable
{
	/**
	 * Index 10 is the minus sign that setValue uses for negatives.
	 */
	static int[] digitDrawables =
	{ R.drawable.n0,
			R.drawable.n1,
			R.drawable.n2,
			R.drawable.n3,
			R.drawable.n4,
			R.drawable.n5,
			R.drawable.n6,
			R.drawable.n7,
			R.drawable.n8,
			R.drawable.n9,
			R.drawable.yellowsmallrock,
	};
	int[] digits = null;

	int digitCount = 0;

	float x;

	float y;

	float baseScale;

	private Alignment alignment;

	float totalWidth;

	/**
	 * @param number
	 * @param clock
	 * @param x
	 * @param y
	 * @param baseScale0
	 * @param alignment
	 */
	public ScoreNumber(int number, GameClock clock, float x, float y, float baseScale0, Alignment alignment)
	{
		super(new NoMotion(clock.getTime(), clock));
		// The number is shown for 1.05 after creation.
		timing.deadTime += 1.05;
		// Room for 12 entries: a sign plus the up to ten digits of an int.
		digits = new int[12];
		setValue(number);
		baseScale = baseScale0;
		this.x = x;
		this.y = y;
		this.alignment = alignment;
	}

	/**
	 * Specify vertical position
	 */
	@Override
	public void setY(float y)
	{
		this.y = y;
	}

	/**
	 * Set the value to display.
	 * 
	 * @param number
	 */
	public void setValue(int number)
	{
		digitCount = 0;
		boolean negative = number < 0;
		if (negative)
		{
			number = -number;

			if (number == 0)
			{
				digitCount = 2;
				digits[digitCount - 1] = 0;
			}
		}

		// Add digits to the list
		while (number > 0 || digitCount == 0)
		{
			digits[digitCount] = number % 10;
			number /= 10;
			digitCount++;
		}
		// The sign follows the low-first digits, so the reverse draw puts it on the left.
		if (negative)
			digits[digitCount++] = 10;

	}

	@Override
	public void draw(Canvas canvas)
	{
		if (visible)
		{
			// At a transform scale of 0 this equals baseScale.
			float scale = baseScale * (1 + transform.valueAt(timing.clock));
			float space = 12 * scale;
			// The span between the first and last digit centres; for example, 3 digits at scale 1
			// span 24.
			totalWidth = (digitCount - 1) * space;
			if (alignment == Alignment.Right)
			{

				// For each digit draw;
				for (int i = 0; i < digitCount; i++)
				{
					// Reading digitCount-i-1 draws the highest digit first; the last centre lands
					// half a space left of x.
					Sprites.drawCentered(canvas, x + i
							* space - totalWidth
							- space / 2, y, scale, scale, 0,
							digitDrawables[digits[digitCount - i - 1]]);
				}
			}
			else if (alignment == Alignment.Center)
			{
				// For each digit draw;
				for (int i = 0; i < digitCount; i++)
				{
					Sprites.drawCentered(canvas, x + i
							* space - totalWidth / 2, y, 0.8f * scale,
							0.8f * scale, 0,
							digitDrawables[digits[digitCount - i - 1]]);
				}
			}
			else if (alignment == Alignment.Left)
			{
				// For each digit draw;
				for (int i = 0; i < digitCount; i++)
				{
					Sprites.drawCentered(canvas, x + i
							* space + space / 2, y, scale, scale, 0,
							digitDrawables[digits[digitCount - i - 1]]);
				}
			}
		}

	}

	@Override
	public void setX(float x)
	{
		this.x = x;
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
