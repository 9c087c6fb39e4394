package m.tap.b.sprite;

import android.graphics.Canvas;

import java.util.Random;

import game.tap.ObjectPool;
import game.tap.R;
import game.tap.Sprites;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;
import m.tap.b.motion.ScaleMotion;
import m.tap.b.motion.Vector2;
import m.tap.settings.GameConfig;
import m.tap.song.BeatList;

/**
 * Shows a rock, the drawn form of a note, moving along its lane.
 */
public class Rock extends Note implements Movable
{
	/**
	 * Shared by all rocks; it picks the x column and rotation at construction.
	 */
	static Random random= new Random();
	
	/**
	 * Filled by getLaneStart; only indices 0 to 3 are ever set.
	 */
	static Vector2[] laneStarts;
	

	float y = 0;
	float x = 0;
	int rotation = 0;
	
	/**
	 * Drawn if the note is active
	 */
	int noteDrawable = R.drawable.errorrock;
	
	/**
	 * Star drawable matching the lane colour.
	 */
	int glowDrawable = R.drawable.errorrock;

	/**
	 * Optional linked movable.
	 */
	Movable target = null;

	/**
	 * Draw scale
	 */
	float scale = 0.8f;

	/**
	 * Lane
	 */
	private int lane;

	/**
	 * Whether it's killed.
	 */
	boolean dead = false;

	/**
	 * @param clock
	 * @param lane
	 * @param beat
	 */
	public Rock(GameClock clock, int lane, float beat)
	{
		// A single-lane rock ends in the same lane it starts in.
		this(clock,lane,beat,lane);
		
	}

	/**
	 * Initializes drawing location.
	 * 
	 * @param clock
	 * @param lane
	 * @param beat
	 * @param endLane
	 */
	public Rock(GameClock clock, int lane, float beat, int endLane)
	{
		super(new ScaleMotion(beat, clock));
		// The rock appears scrollSpeed before its beat and lingers 0.6 past its dead time.
		timing.appearTime -= GameConfig.scrollSpeed;
		timing.deadTime += 0.6f;
		setLane(lane);
		dead = false;
		// The column is one of 48, 112, 176 or 240. Since 50 is not a multiple of 4, nextInt(50)%4
		// gives 0 and 1 thirteen times each and 2 and 3 twelve times each.
		x = random.nextInt(50)%4*64 + 48;
	    rotation = random.nextInt(500)%4*90;
		rotation = 0;
		adjustForFraction(beat);
		// This default end is kept when endLane is outside 0 to 3.
		timing.setEnd(0.5f,0.1f);
		// A lane outside 0 to 3 keeps errorrock and never gets a start position.
		if (lane == 1)
		{
			noteDrawable = R.drawable.noterockblue;
			glowDrawable = R.drawable.bstar;
			timing.setStart(0.15f,0.91f);
		}
		if (lane == 0)
		{
			noteDrawable = R.drawable.noterockred;
			glowDrawable = R.drawable.rstar;
			timing.setStart(0.383f,0.91f);
		}
		if (lane == 2)
		{
			noteDrawable = R.drawable.noterockgreen;
			glowDrawable = R.drawable.gstar;
			timing.setStart(0.617f,0.91f);
		}
		if (lane == 3)
		{
			noteDrawable = R.drawable.noterockyellow;
			glowDrawable = R.drawable.ystar;
			timing.setStart(0.85f,0.91f);
		}
		// Each end keeps the lane's x but moves y to -0.1, against a start y of 0.91.
		if (endLane==1)
		{
			timing.setEnd(0.15f,-.1f);
		}
		if (endLane == 0)
		{
			timing.setEnd(0.383f,-.1f);
		}
		if (endLane == 2)
		{
			timing.setEnd(0.616f,-.1f);
		}
		if (endLane == 3)
		{
			timing.setEnd(0.85f,-.1f);
		}

	}

	

	/**
	 * Computes the start positions of the four lanes and returns the one for
	 * the given lane.
	 * 
	 * @return
	 */
	public static Vector2 getLaneStart(int lane)
	{
		// Each call builds a new array from four throwaway rocks. A lane of 4 to 9 returns null,
		// and 10 or more throws.
		laneStarts = 
			new Vector2[10];
		
		Rock rock = new Rock(null,0,0);
		laneStarts[0] = new Vector2(rock.timing.startX, rock.timing.startY);
	
		rock = new Rock(null,2,0);
		laneStarts[2] = new Vector2(rock.timing.startX, rock.timing.startY);
		
		rock = new Rock(null,1,0);
		laneStarts[1] = new Vector2(rock.timing.startX, rock.timing.startY);
		
		rock = new Rock(null,3,0);
		laneStarts[3] = new Vector2(rock.timing.startX, rock.timing.startY);
		
		ObjectPool.add(laneStarts);
		return laneStarts[lane];
	}

	/**
	 * Rotates and shrinks rocks on half beats, and shrinks rocks on other
	 * off-beat fractions.
	 * 
	 * @param beat
	 */
	private void adjustForFraction(float beat)
	{
		// A fraction of 0.4 to 0.6, as in beat 3.5, adds 45 degrees and gives scale 0.6
		// (0.8*0.75). Any other fraction above 0.15, as in 3.25, gives scale 0.48.
		if (beat - (int)beat > 0.4
				&& beat - (int)beat < 0.6)
		{
			rotation+=45;
			scale *= 0.75f;
		} else
		{
			if (beat - (int)beat > 0.15) scale *= 0.6f;
		}
	}

	@Override
	public void setY(float y)
	{
		this.y = y;
	}

	@Override
	public void draw(Canvas canvas)
	{
		Vector2 v = timing.computePosition(canvas.getWidth(),
				canvas.getHeight());
		float offsetX = 0;
		float offsetY = 0;
		float shakeMod = 0;
		if (BeatList.isShakeActive(1))
		{
			// The shake offset is about -3 to 3 and depends on position and time, so neighbouring
			// rocks jitter out of step.
			float shift = .1f*(v.x+v.y) + timing.getElapsed();
			offsetX = (100+shift)%6-3;
			offsetY = (shift-.01f*v.x+100)%6-3;
			shakeMod = (shift-.01f*v.x+1000)%5-2.5f;
		}
		// Stored so that getX and getY report the last drawn position, shake included.
		x = v.x+offsetX;
		y = v.y+offsetY;
		// A dead rock is still drawn, as a faded deadrock at alpha 150.
		if (!isDead())
		{
			
			Sprites.drawCentered(canvas, x, y, scale, scale, rotation+shakeMod,
					noteDrawable);
		}
		else
		{
			Sprites.drawCenteredAlpha(canvas, x, y, scale, scale, rotation+shakeMod,
					R.drawable.deadrock,150);
		}
	}

	@Override
	public void setX(float x)
	{
		this.x = x;
	}

	/**
	 * Sets a lane.
	 * 
	 * @param lane
	 */
	public void setLane(int lane)
	{
		this.lane = lane;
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


	
	public int getNoteDrawable()
	{
		return noteDrawable;
	}


	/**
	 * Whether dead
	 * @return
	 */
	public boolean isDead()
	{
		return dead;
	}

	/**
	 * Kill the rock.
	 */
	public void kill()
	{
		dead = true;
	}



	/**
	 * Get lane.
	 * @return lane
	 */
	public int getLane()
	{
		return lane;
	}


}
