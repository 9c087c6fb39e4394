/*
 * Base class for timed notes: each one wraps a TimedObject for its timing, takes a pooled
 * transform when it is built and hands it back in recycle, and orders itself by appear time so a
 * PriorityQueue gives notes out in the order they appear.
 */
package m.tap.b.engine;

import android.graphics.Canvas;

/**
 * A note, which contains its own animation, timing, etc.
 * 
 *
 */
public abstract class Note implements Comparable{
	private static int instanceCount=0;
	
	public TimedObject timing;
	public boolean visible;
	public String label=null;
	public PooledTransform transform;
	
	//Tie-breaker for notes with equal appear times
	private int creationIndex;
	
	public Note(TimedObject timing){
		this.timing=timing;
		visible=true;
		creationIndex=instanceCount++;
		transform=PooledTransform.obtain();
	}

	/**
	 * Negative before the hit and positive after it, despite the name; e.g. clock 9.8 against hit
	 * time 10 gives -0.2.
	 */
	public float timeUntilHit(GameClock time) {
		return time.getTime()-timing.hitTime;
	}

	public abstract void draw(Canvas c);
	
	public int compareByTime(Note other){
		if(other.timing.appearTime==timing.appearTime){
			return (creationIndex-other.creationIndex);
		}else{
			if(other.timing.appearTime<timing.appearTime){
				return 1;
			}else{
				return -1;
			}
		}
	}
	
	public boolean isExpired() {
		return timing.isDead();
	}
	
	/**
	 * After this the transform is null, so the note must not be drawn or given a transform again.
	 */
	public void recycle(){
		PooledTransform.recycle(transform);
		transform=null;
	}
	
	public void update(){
		//by default do nothing
	}
	public void onLeaveWindow() {
		//by default do nothing
	}

	@Override
	public int compareTo(Object other) {
		return compareByTime((Note)other);
	}

	public boolean isInHitWindow() {
		return timing.isVisible();
	}
}
