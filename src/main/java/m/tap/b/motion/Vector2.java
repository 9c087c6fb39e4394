package m.tap.b.motion;

import game.tap.ObjectPool;

public class Vector2 {
	static Vector2 ZERO=new Vector2(0,0);
	
	public float x;
	public float y;

	public Vector2(float d, float e) {
		x = d;
		y = e;
		// Every instance is registered with ObjectPool, ZERO included.
		ObjectPool.add(this);
	}
	
	// Shared instance, overwritten by each caller
	public static Vector2 getZero() {
		return ZERO;
	}
}
