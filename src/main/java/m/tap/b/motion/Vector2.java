package m.tap.b.motion;

import game.tap.ObjectPool;

public class Vector2 {
	static Vector2 shared=new Vector2(0,0);
	
	public float x;
	public float y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
		// Every instance is registered with ObjectPool, the shared one included.
		ObjectPool.add(this);
	}
	
	// Shared instance, overwritten by each caller
	public static Vector2 getShared() {
		return shared;
	}
}
