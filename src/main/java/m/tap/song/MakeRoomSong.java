/*
 * Built-in song with bundled audio and a tap chart for difficulty 10 only; its beat map is written
 * out as absolute beat numbers and millisecond times.
 */
package m.tap.song;

import android.content.res.Resources;

import game.tap.R;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.NoteManager;

public class MakeRoomSong extends Song
{

	
	public Object getAudioSource()
	{
		return R.raw.make_room_short;
	}
	
	@Override
	public NoteManager loadTaps(GameClock clock, Resources resources, int difficulty)
	{
		NoteManager noteManager = new NoteManager();
	
		// Any other difficulty throws instead of returning an empty chart.
		if (difficulty == 10)
			loadTapsFromRaw(R.raw.josefin1_taps, resources, clock, noteManager);
		else
			throw new RuntimeException("Level not supported");

		return noteManager;
	}

	@Override
	public void loadBeats(BeatList beatList) 
	{
		// Markers sit on every fourth beat; beats 0 at 1710 ms and 4 at 4000 ms give 4 beats over
		// 2290 ms, about 104.8 BPM in that stretch.
		beatList.addBeat(0, 1710);
		beatList.addBeat(1 * 4, 4000);
		beatList.addBeat(2 * 4, 6100);
		beatList.addBeat(3 * 4, 8740);
		beatList.addBeat(4 * 4, 11060);
		beatList.addBeat(5 * 4, 13390);
		beatList.addBeat(6 * 4, 15710);
		beatList.addBeat(7 * 4, 18000);
		beatList.addBeat(8 * 4, 20310);
		beatList.addBeat(9 * 4, 22500);
		beatList.addBeat(10 * 4, 24530);
		beatList.addBeat(11 * 4, 26640);
		beatList.addBeat(12 * 4, 28700);
		beatList.addBeat(13 * 4, 30670);
		beatList.addBeat(14 * 4, 32730);
		beatList.addBeat(15 * 4, 34730);
		beatList.addBeat(16 * 4, 36800);
		beatList.addBeat(17 * 4, 38840);
		beatList.addBeat(18 * 4, 40860);
		beatList.addBeat(19 * 4, 42910);
		beatList.addBeat(20 * 4, 44950);
		beatList.addBeat(21 * 4, 46930);
		beatList.addBeat(22 * 4, 48920);
		beatList.addBeat(23 * 4, 50930);
		beatList.addBeat(24 * 4, 53000);
		beatList.addBeat(25 * 4, 55000);
		beatList.addBeat(26 * 4, 56940);
		beatList.addBeat(27 * 4, 58920);
		// Extra markers three beats into a group pin the timing more closely; beat 111 at 60400 ms
		// to beat 112 at 60883 ms gives one beat in 483 ms.
		beatList.addBeat(27 * 4 + 3, 60400);
		beatList.addBeat(28 * 4, 60883);
		beatList.addBeat(28 * 4 + 3, 62370);
		beatList.addBeat(29 * 4, 62900);
		beatList.addBeat(30 * 4, 64830);
		beatList.addBeat(31 * 4, 66780);
		beatList.addBeat(32 * 4, 68760);
		beatList.addBeat(33 * 4, 70770);
		beatList.addBeat(34 * 4, 72790);
		beatList.addBeat(35 * 4, 74730);
		beatList.addBeat(36 * 4, 76720);
		// From here the gaps widen to eight beats, and to twelve from 152 to 164, so positions
		// between markers are interpolated over longer spans.
		beatList.addBeat(38 * 4, 80600);
		beatList.addBeat(41 * 4, 86530);
		beatList.addBeat(43 * 4, 90500);		
		beatList.addBeat(45 * 4, 94460);
		beatList.addBeat(47 * 4, 98410);
		beatList.addBeat(49 * 4, 102330);
		beatList.addBeat(50 * 4, 104280);
		beatList.addBeat(51 * 4, 106220);
		beatList.addBeat(52 * 4, 108170);
		beatList.addBeat(53 * 4, 110080);
		beatList.addBeat(54 * 4, 112010);
		beatList.addBeat(55 * 4, 114000);
		beatList.addBeat(56 * 4, 115920);
		beatList.addBeat(57 * 4, 117880);
		beatList.addBeat(58 * 4, 119850);
		beatList.addBeat(60 * 4, 123770);
		beatList.addBeat(62 * 4, 127740);
		beatList.addBeat(64 * 4, 131610);
		// After the last marker, beat 264, getBeatPosition keeps extending the final segment's
		// slope.
		beatList.addBeat(66 * 4, 135510);
	}

	public String getDescription()
	{
		return "An acoustic song of medium difficulty.";	
	}
	
	public String getArtist()
	{
		return "Mira Lindqvist";
	}
	
	public String getTitle()
	{
		return "Make Room for Freedom";
	}
	
	public Object getLogo()
	{
		return R.drawable.josielogo2;
	}
}
