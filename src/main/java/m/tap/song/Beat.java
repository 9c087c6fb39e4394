/*
 * Holds one beat marker: a beat number, its time in milliseconds and a shake type, ordered by time
 * so a sorted list runs in playback order.
 */
package m.tap.song;

import game.tap.ObjectPool;

class Beat implements Comparable
{
	final BeatList owner;
	int beatNumber;
	int timeMs;
	public int shakeType;
	public Beat(BeatList owner, int beatNumber, int timeMs, int shakeType)
	{
		this.owner = owner;
		this.beatNumber = beatNumber;
		this.timeMs = timeMs;
		this.shakeType = shakeType;	 
		ObjectPool.add(this);
	}

	public int compareTime(Beat other)
	{
		return timeMs - other.timeMs;
	}

	public int compareTo(Object other)
	{
		return compareTime((Beat)other);
	}
}
