/*
 * Built-in song with bundled audio and a tap chart for difficulty 10 only; its beat map is given
 * as beat gaps that BeatList adds up, with some beats marked for shaking.
 */
package m.tap.song;

import android.content.res.Resources;

import game.tap.R;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.NoteManager;

public class StruggleSong extends Song
{
	public Object getAudioSource()
	{
		return R.raw.struggle;
	}
	
	@Override
	public NoteManager loadTaps(GameClock clock, Resources resources, int difficulty)
	{
		NoteManager noteManager = new NoteManager();

		if (difficulty == 10)
			loadTapsFromRaw(R.raw.struggle_taps, resources, clock, noteManager);
		else
			throw new RuntimeException("Level not supported");

		return noteManager;
	}

	@Override
	public void loadBeats(BeatList beatList) 
	{
		// Gaps accumulate in the list's beatOffset, so these give beats 0, 8, 16, 20 and so on; a
		// second load into the same list without resetOffset would shift every number. Beats 0 at
		// 60 ms and 8 at 5062 ms give about 96 BPM.
		beatList.addOffsetBeat (0, 60);
		beatList.addOffsetBeat (8, 5062);	
		beatList.addOffsetBeat (8, 9900);
		beatList.addOffsetBeat (4, 11168);
		beatList.addOffsetBeat (4, 12480);
		beatList.addOffsetBeat (8, 14900);
		beatList.addOffsetBeat (16, 19850);
		beatList.addOffsetBeat (16, 29600);
		// Types 1 and 2 match SHAKE_STRONG and SHAKE_WEAK in the beat-file format; beat 80 at
		// 39550 ms is type 1, so isShakeActive(1) holds while getBeatPosition is in the segment
		// starting at 29600 ms.
		beatList.addShakeBeat (16, 39550, 1);
		beatList.addShakeBeat (4, 41340, 2);
		beatList.addOffsetBeat (2, 42000);
		beatList.addOffsetBeat (32, 51800);
		beatList.addShakeBeat (8, 56700, 1);
		beatList.addShakeBeat (6, 60420, 1);
		beatList.addOffsetBeat (4, 61650);
		beatList.addOffsetBeat (32, 71540);
		beatList.addShakeBeat (8, 76440, 1);
		beatList.addShakeBeat (8, 81400, 1);
		beatList.addShakeBeat (5, 83230, 1);
		beatList.addShakeBeat (2, 83820, 1);
		beatList.addOffsetBeat (16, 88740);
		beatList.addOffsetBeat (16, 93640);
		beatList.addShakeBeat (8, 98540, 1);
		beatList.addShakeBeat (8, 103580, 1);
		beatList.addOffsetBeat (8, 108420);
		beatList.addOffsetBeat (8, 110870);
		beatList.addOffsetBeat (2, 113310);
		beatList.addOffsetBeat (8, 115750);
		beatList.addOffsetBeat (8, 118280);
		beatList.addOffsetBeat (8, 120670);
		beatList.addOffsetBeat (8, 123220);
		beatList.addOffsetBeat (8, 125690);
		beatList.addOffsetBeat (16, 130550);
		beatList.addOffsetBeat (16, 135460);
		beatList.addShakeBeat (8, 140370, 1);
		beatList.addShakeBeat (7, 144640, 1);
		beatList.addShakeBeat (1, 145300, 1);
		beatList.addShakeBeat (8, 150330, 1);
		beatList.addOffsetBeat (16, 155180);
	}
	
	public String getDescription()
	{
		return "A groove-core song of high difficulty, probably about how hard it is to get a combo through this song.";	
	}
	
	public String getArtist()
	{
		return "Ichi";
	}
	
	public String getTitle()
	{
		return "Struggle";
	}
	
	public Object getLogo()
	{
		return R.drawable.ichi;
	}	
}
