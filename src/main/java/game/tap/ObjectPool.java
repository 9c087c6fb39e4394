/*
 * Static array that keeps object references alive until clear(), which GameInstance calls at the
 * start of every session.
 */
package game.tap;

import android.util.Log;

public class ObjectPool {

	static int capacity = 50000;
	static Object[] objects = new Object[capacity];
	static int count = 0;

	public static void clear() {
		Log.w("TEST", "POS: "+ count + " objects");
		for (int i=0; i<count; i++) objects[i] = null;
		count = 0;
		System.gc();
	}
	public static void add(Object object) {
		objects[count++] = object;
		// At 50000 adds the capacity doubles to 100000 and a new array of that size is allocated,
		// while count carries on from 50000.
		if (capacity == count) {
			capacity *= 2;
			objects = new Object[capacity];
			System.gc();
		}
	}
}
