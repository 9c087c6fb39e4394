/*
 * Built-in song with bundled audio, a tap chart for difficulty 10 only, and a hard-coded beat map.
 */
package m.tap.song;

import android.content.res.Resources;

import game.tap.R;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.NoteManager;

public class MuscleSong extends Song
{
	
	public Object getAudioSource()
	{
		return R.raw.muscle1;
	}
	
	@Override
	public NoteManager loadTaps(GameClock clock, Resources resources, int difficulty)
	{
		NoteManager noteManager = new NoteManager();

		if (difficulty == 10)
			loadTapsFromRaw(R.raw.muscle1_taps, resources, clock, noteManager);
		else
			throw new RuntimeException("Level not supported");
		
		return noteManager;
	}

	@Override
	public void loadBeats(BeatList beatList) 
	{	
		// Gaps between markers double from beat 4 on; the last segment, 64 beats over 29330 ms,
		// works out to about 130.9 BPM and is extended past 58660 ms.
		beatList.addBeat(0, 40);
		beatList.addBeat(1, 510);
		beatList.addBeat(4, 1920);
		beatList.addBeat(8, 3750);
		beatList.addBeat(16, 7350);
		beatList.addBeat(32, 14680);
		beatList.addBeat(64, 29330);
		beatList.addBeat(128, 58660);
	}

	public String getDescription()
	{
		return "A very easy electronic dance song, perfect if you want to get to know the game.";	
	}
	
	public String getArtist()
	{
		return "DJ Olaf";
	}
	
	public String getTitle()
	{
		return "Tapping at the Beach";
	}
	
	public Object getLogo()
	{
		return R.drawable.song_logo_muscle;
	}
}
