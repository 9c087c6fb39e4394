/*
 * Built-in song whose audio, tap chart and beat file are bundled raw resources; the difficulty
 * argument is ignored.
 */
package m.tap.song;

import android.content.res.Resources;

import game.tap.R;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.NoteManager;

public class BushSong extends Song
{

	public Object getAudioSource()
	{
		return R.raw.bush;
	}
	
	@Override
	public NoteManager loadTaps(GameClock clock, Resources resources, int difficulty)
	{
		NoteManager noteManager = new NoteManager();
		
		// Reads the resources field rather than the parameter, so setResources must run before
		// this.
		loadTapsFromRaw(R.raw.bush_taps, this.resources, clock, noteManager);
			
		return noteManager;
	}

	@Override
	public void loadBeats(BeatList beatList)
	{
		// Also needs setResources; the file follows the offset;timeMs format of
		// BeatList.loadBeats.
		beatList.loadBeats(resources.openRawResource(R.raw.bush_beats)); 
	}
	
	public String getDescription()
	{
		return "Swedish riot-grrrl song released during the Bush-era. This song is very hard.";	
	}
	
	public String getArtist()
	{
		return "Efface";
	}
	
	public String getTitle()
	{
		return "Bush";
	}
	
	
	public Object getLogo()
	{
		return R.drawable.efface;	
	}
}
