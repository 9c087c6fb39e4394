/*
 * Keeps game time split into a whole part and a fraction; setTime splits a value and getTime adds
 * the parts back together.
 */
package m.tap.b.engine;

public class GameClock {
	float fraction;
	float wholeTicks;
	long pausedAt;
	long offsetMs;
	
	public GameClock(){
		offsetMs=462;
		pausedAt=-1;
		fraction=0;
		wholeTicks=0;
	}
	
	public float getFraction(){
		return fraction;
	}
	
	public void setTime(float time){
		wholeTicks=(int)time;
		fraction=time-wholeTicks;
	}
	
	public float getTime(){
		return wholeTicks+getFraction();
	}
	
}
