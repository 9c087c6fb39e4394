/*
 * Shows a judgement sign that wobbles, falls and fades, reusing instances through a static stack
 * shared by all particles. obtain pops a pooled particle or builds one, and either way reset gives
 * it a random spot, wobble and tilt, and restarts its timing at the current clock. draw moves and
 * fades it each frame, and recycle pushes it back onto the stack for the next obtain.
 */
package m.tap.b.sprite;

import android.graphics.Canvas;

import java.util.Random;

import game.tap.R;
import game.tap.Sprites;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;
import m.tap.b.motion.NoMotion;

/**
 * A pooled sprite showing a judgement sign.
 */
public class Particle extends Note
{
	static Random random = new Random();

	int angleOffset = 0;

	int drawable = 0;

	float time;

	float x;

	float y;

	float freqX;

	float freqY;

	float freqYSin;

	float freqXSin;

	/**
	 * Holds at most 2048 particles; release drops a particle once the stack is full, and clearPool
	 * shrinks the capacity to 64.
	 */
	static Particle[] pool = new Particle[2048];

	static int poolSize = 0;

	/**
	 * @param clock
	 */
	private Particle(GameClock clock)
	{
		super(new NoMotion(clock.getTime(), clock));
	}

	public static void release(Particle particle)
	{
		if (poolSize < pool.length)
		{
			pool[poolSize++] = particle;
		}
	}

	public static Particle obtain(Judgement j, GameClock clock)
	{
		Particle p = null;
		if (poolSize > 0)
		{
			p = pool[--poolSize];
			p.reset(j, clock);
		}
		else
		{
			p = new Particle(clock);
			p.reset(j, clock);
		}
		return p;
	}

	public static void clearPool()
	{
		pool = new Particle[64];
		poolSize = 0;
	}

	/**
	 * Release back to the pool
	 */
	@Override
	public void recycle()
	{
		Particle.release(this);
	}

	/**
	 * Display for each running particle. These should be released back into a
	 * pool thereafter.
	 * 
	 * 
	 */
	@Override
	public void draw(Canvas canvas)
	{
		if (visible)
		{

			// Compute the present location
			float fx = (float)(x + Math.cos(time * freqX * 4) * 8
					+ Math.sin(time * freqXSin * 4) * 8);
			float fy = (float)(y + Math.cos(time * freqY * 4) * 4
					+ Math.sin(time * freqYSin * 4) * 4);
			float df = timing.getElapsed();
			// The fall grows with the cube of elapsed time: at 0.5 it is 25 down, with the
			// sideways drift scaled by freqX squared.
			fy += df * df * df * 200;
			fx += df * df * df * 200 * freqX * freqX;
			time += 0.05f;
			// Opacity from the elapsed time, fading back down past 255
			int alpha = (int)Math.abs(400 * df);
			if (alpha > 0xff)
			{
				alpha -= 255;
				alpha = 400 - alpha;
			}
			alpha = Math.min(Math.max(alpha, 0), 0xff);
			Sprites.drawCenteredAlpha(canvas, fx, fy, 0.8f, 0.8f,
					(int)(angleOffset + time * freqX * 4), drawable, alpha);
		}

	}

	/**
	 * Reset.
	 */
	public void reset(Judgement j, GameClock clock)
	{
		angleOffset = 0;
		drawable = 0;
		time = 0;
		x = random.nextInt(50) + 150;
		y = random.nextInt(50) + 300;
		// Each wobble frequency falls in 0.75 to 1.25; angleOffset below is -20 to 20 in steps of
		// 5.
		freqX = 0.75f + random.nextFloat() * 0.5f;
		freqY = 0.75f + random.nextFloat() * 0.5f;
		freqYSin = 0.75f + random.nextFloat() * 0.5f;
		freqXSin = 0.75f + random.nextFloat() * 0.5f;
		angleOffset = random.nextInt(9) * 5 - 20;
		if (j == Judgement.Awesome)
		{
			drawable = R.drawable.signawesome;
		}
		else if (j == Judgement.Fail)
		{
			drawable = R.drawable.signfail;
		}
		else if (j == Judgement.Good)
		{
			drawable = R.drawable.signgood;
		}
		else if (j == Judgement.Combo)
		{
			drawable = R.drawable.combo;
		}
		timing.hitTime = timing.appearTime = clock.getTime();
		timing.deadTime = timing.hitTime + 2;
	}

}
