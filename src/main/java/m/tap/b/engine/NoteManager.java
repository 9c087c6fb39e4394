/*
 * Moves notes through three stages: a queue of pending notes ordered by appear time, an active
 * list of notes inside their hit window, and a released list of notes past the window that are not
 * yet dead. getFinished advances notes through the stages against their clocks and returns the
 * ones that died, draw paints released notes and then active ones, and findClosestTapNote searches
 * both lists to match input.
 */
package m.tap.b.engine;

import android.graphics.Canvas;

import game.tap.ObjectPool;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;
import m.tap.b.sprite.Rock;

/**
 * Maintains a list of notes and draws them, given an offset timer
 * 
 *
 */
public class NoteManager {
	PriorityQueue pending;
	ArrayList active;
	ArrayList released;
	
	private boolean overlapCheck;

	int historySize;
	long lastUpdate;
	
	int maxDeadTime=0;
	
	public NoteManager(){
		pending=new PriorityQueue();
		active=new ArrayList(100);
		released=new ArrayList(100);
		
		historySize=100;
		lastUpdate=0;
	}
	
	public NoteManager(int historySize){
		pending=new PriorityQueue();
		active=new ArrayList(100);
		released=new ArrayList(100);
		
		this.historySize=historySize;
		lastUpdate=0;
	}
	
	/**
	 * The buffer is static and shared, and each call clears and refills it, so callers must use
	 * the result before the next call on any manager.
	 */
	static ArrayList finishedBuffer =new ArrayList(20);
	private ArrayList collectFinished(){
		finishedBuffer.clear();
		
		Note inspect=(Note) pending.peek();
		// The queue gives notes out in appear order, so the first note that has not yet appeared
		// ends the loop; update runs once, as a note moves into active.
		while(inspect!=null){
			if(inspect.timing.hasAppeared()){
				inspect.update();
				active.add(pending.poll());
				
				// Keeps active at historySize by dropping the oldest entry, and the dropped note
				// goes to neither released nor the finished list.
				if(active.size()>historySize){
					active.remove(0);
				}
			}else break;
			inspect=(Note) pending.peek();
		}
		
		for(int i=0;i<active.size();i++){
			Note en=((Note)active.get(i));
			// The index is stepped back after each removal so the element that shifts into slot i
			// is not skipped.
			if(!en.isInHitWindow()){
				active.remove(i);
				i--;
				en.onLeaveWindow();
				released.add(en);
			}
		}
		
		for(int i=0;i<released.size();i++){
			Note en=((Note)released.get(i));
			if(en.isExpired()){
				finishedBuffer.add(en);
				released.remove(i);
				i--;
				en.recycle();
			}
		}
		
		return finishedBuffer;
	}
	
	public ArrayList getFinished(){
		return collectFinished();
	}
	
	/**
	 * Released notes are painted first so active ones appear on top.
	 */
	public void draw(Canvas c){
		for(int i=0;i<released.size();i++){
			final Note en=((Note)released.get(i));
			if(en.visible)en.draw(c);
		}
		
		for(int i=0;i<active.size();i++){
			final Note en=((Note)active.get(i));
			if(en.visible)en.draw(c);
		}
	}
	
	public void addNote(Note note){
		maxDeadTime=(int) Math.max(maxDeadTime,note.timing.deadTime);
		
		if(overlapCheck){
			Iterator i=pending.iterator();
			while(i.hasNext()){
				Note n=(Note) i.next();
				if(((Rock)note).getNoteDrawable()==((Rock)n).getNoteDrawable()){
					if(Math.abs(n.timing.hitTime-note.timing.hitTime)<0.45){
						throw new RuntimeException("You are an idiot!");
					}
				}
			}
		}
		pending.add(note);
		ObjectPool.add(note);
	}
	
	public void setOverlapCheck(boolean overlapCheck) {
		this.overlapCheck=false; 
	}

	public Note findClosestTapNote(int lane,GameClock time){
		// Only Rock notes in the lane that are less than 0.4 from their hit time, on either side,
		// qualify; the closest one wins, released notes are searched first, and on a tie the
		// earlier find is kept.
		float minDiff=4.0f/10;
		Rock best=null;
		for(int i=0;i<released.size();i++){
			Note n=((Note)released.get(i));
			if(!n.getClass().equals(Rock.class))continue;//Don't care about other type
			Rock note=(Rock)n;
			float checkDiff=Math.abs(note.timeUntilHit(time));
			if(note.getLane()==lane && checkDiff<minDiff && !note.isDead()){
				minDiff=checkDiff;
				best=note;
			}
		}
		
		for(int i=0;i<active.size();i++){
			if(!active.get(i).getClass().equals(Rock.class))continue;
			Rock note=(Rock)active.get(i);
			if(note.getLane()!=lane)continue;
			float checkDiff=Math.abs(note.timeUntilHit(time));
			if(checkDiff<minDiff && !note.isDead()){
				minDiff=checkDiff;
				best=note;
			}
		}
		
		return best;
	}


	public float getMaxDeadTime() {
		return maxDeadTime;
	}

	public ArrayList drainPending() {
		ArrayList ret=new ArrayList();
		while(!pending.isEmpty()){
			ret.add(pending.poll());
		}
		return ret;
	}

	public int pendingCount() {
		return pending.size();
	}
}
