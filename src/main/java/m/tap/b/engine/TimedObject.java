/*
 * Timing and endpoints for a note, read against a shared GameClock. The appear, hit and dead times
 * all start at the hit time, and subclasses or callers move them apart. Subclasses turn progress
 * into a screen position.
 */
package m.tap.b.engine;

import game.tap.ObjectPool;
import m.tap.b.motion.Vector2;

/**
 * An object which has an appear time and a hit time.
 */
public abstract class TimedObject{
	public GameClock clock;
	
	public TimedObject(float hitTime, GameClock clock){
		this.hitTime=hitTime;
		deadTime=hitTime;
		appearTime=hitTime;
		
		endX=0;
		endY=0;
		
		startX=0;
		startY=0;
		
		this.clock=clock;
		ObjectPool.add(this);
	}
	
	public float endX;//Coords in range (0..1,0..1)
	public float endY;
	
	public float startX;
	public float startY;
	public float appearTime;
	public float hitTime;
	public float deadTime;
	
	//Has reached its appear time
	public boolean hasAppeared() {
		return clock.getTime()>=appearTime;
	}
	
	public void setStart(float startX,float startY){
		this.startX=startX;
		this.startY=startY;
	}
	
	public abstract Vector2 computePosition(int screenWidth,int screenHeight);

	public boolean isDead() {
		return clock.getTime()>deadTime;
	}

	public void setEnd(float endX, float endY) {
		this.endX=endX;
		this.endY=endY;
	}

	/**
	 * Inclusive at both ends, so a note counts as visible both at its appear time and at its hit
	 * time.
	 */
	public boolean isVisible() {
		return (clock.getTime()>=appearTime && clock.getTime()<=hitTime);
	}

	public float getProgress() {
		// 0 at the appear time, 1 at the hit time and above 1 afterwards; e.g. appear 8, hit 10
		// and clock 9 give 0.5.
		return ((clock.getTime()-appearTime))/(hitTime-appearTime);
	}

	public float getElapsed() {
		return clock.getTime()-appearTime;
	}
	
	public boolean hasHit(){
		return clock.getTime()>hitTime;
	}
	
	@Override
	public String toString(){
		return "appear:"+appearTime+" hit:"+hitTime+" dead:"+deadTime;
	}
}
