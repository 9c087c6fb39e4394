/*
 * Reusable transform whose value decays with the time since a start point. Instances come from a
 * pool of 2048 slots through obtain and go back through recycle, which resets them. Once the pool
 * is full, recycled instances are dropped.
 */
package m.tap.b.engine;

public class PooledTransform {
	static PooledTransform [] pool=new PooledTransform[2048];
	static int poolSize=0;
	
	public float scale=1;
	public float offset=0;
	public float factor=1;
	
	float startTime=-10000000;
	float speed=1;
	
	private PooledTransform(){
		reset();
	}
	
	public static void recycle(PooledTransform transform){
		if(poolSize<pool.length){
			transform.reset();
			pool[poolSize++]=transform;
		}
	}
	
	static PooledTransform obtain(){
		if(poolSize>0){
			return pool[--poolSize];
		}else{
			return new PooledTransform();
		}
	}
	
	public static void clearPool() {
		pool=new PooledTransform[2048];
		poolSize=0;
	}
	
	public void reset(){
		scale=1;
		offset=0;
		factor=1;
		startTime=-10000000;
		speed=1;
	}

	public void setSpeed(float f) {
		speed=f;
	}

	public void setStartTime(GameClock startTime) {
		this.startTime=startTime.getTime();
	}

	/**
	 * factor/(1+(t-start)*speed)+offset; e.g. factor 2, speed 1, offset 0, start 3 and clock 4
	 * give 2/(1+1)=1.
	 */
	public float valueAt(GameClock gameTime){
		return (factor)/(1+(((gameTime.getTime()-startTime))*speed))+offset;
	}

	public void setOffset(float offset) {
		this.offset=offset;
	}

	public void setFactor(float factor) {
		this.factor=factor;
	}
}
