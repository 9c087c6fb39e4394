/*
 * Base class for playable songs: subclasses supply audio, logo, metadata, a tap chart per
 * difficulty and a beat map, and createSong picks one by name. parseTaps turns a text chart into
 * notes timed in beats, and filterTaps thins the notes pending in a NoteManager. The resources
 * field is set only by setResources, which must run before subclass code reads it.
 */
package m.tap.song;

import android.content.res.Resources;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;
import m.tap.b.engine.NoteManager;
import m.tap.b.sprite.Rock;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public abstract class Song 
{
	protected Resources resources;
	
	abstract public Object getAudioSource();
	abstract public NoteManager loadTaps(GameClock clock, Resources resources, int difficulty);
	abstract public void loadBeats(BeatList beatList);	
	abstract public String getDescription();
	abstract public String getArtist();
	abstract public String getTitle();
	abstract public Object getLogo();
	
	public static Song createSong(String name, String customPath)
	{
		Song song;
		
		// customPath is only tested for null; name then becomes the folder under the app data
		// path, and an unknown built-in name throws.
		if (customPath != null)
			song = new DirectorySong(name);
		else if (name.equals("josefin1"))
			song = new MakeRoomSong();
		else if (name.equals("techno1"))
			song = new TechnoSong();
		else if (name.equals("muscle1"))
			song = new MuscleSong();
		else if (name.equals("struggle"))
			song = new StruggleSong();
		else if (name.equals("bush"))
			song = new BushSong();
		else
			throw new RuntimeException("Could not find song " + name + ".");
			
		return song;
	}
	
	protected void loadTapsFromRaw(int resourceId, Resources resources, GameClock clock, NoteManager noteManager)
	{
		parseTaps(resources.openRawResource(resourceId), clock, noteManager);
	}
	
	public void setResources(Resources resources)
	{
		this.resources = resources;
	}

	/**
	 * One row per line. R, G, B and Y put a note in lanes 0, 2, 1 and 3. '*' halves the spacing
	 * after the row (so "**" gives 0.25), '!' sets it to 4, and '-' advances time with no note.
	 * Empty lines do not advance time, and '%' comments out the rest of a line. Time is counted in
	 * beats. The stream is closed.
	 */
	protected void parseTaps(InputStream tapInputStream, GameClock clock, NoteManager noteManager)
	{
		try (tapInputStream)
		{
			// The chart is read with one read call into a buffer sized by available().
			int numTapsMax = tapInputStream.available();
			byte[] tapBuffer = new byte[numTapsMax];
			tapInputStream.read(tapBuffer);
			String tapText = new String(tapBuffer);
	
			float currentSpacing = 1.0f;
			boolean escaped = false;
			
			boolean red = false;
			boolean green = false;
			boolean blue = false;
			boolean yellow = false;
			
			boolean timeChanged = false;
	
			float currentTime = 0.0f;
			
			for (int i = 0; i < tapText.length(); i++)
			{
				char c = tapText.charAt(i);
	
				// '%' skips the rest of the line
				if (escaped && !(c == '\n'))
					continue;
	
				// A newline clears the skip and is still handled below, so the row 'R % note'
				// places a red note.
				if (c == '%')
				{
					escaped = true;
					continue;
				}
				else
					escaped = false;
	
				if (c == 'R')
					red = true;
	
				if (c == 'G')
					green = true;
	
				if (c == 'B')
					blue = true;
	
				if (c == 'Y')
					yellow = true;
	
				if (c == '*')
				{
					currentSpacing *= 0.5;
					timeChanged = true;
				}
	
				if (c == '-')
				{
					timeChanged = true;
				}
	
				if (c == '!')
				{
					currentSpacing = 4.0f;
					timeChanged = true;
				}
	
				// Notes land at the current time before time advances, so rows 'RG' then 'B' put
				// lanes 0 and 2 at 0 and lane 1 at 1; a last row with no newline adds nothing.
				if (c == '\n')
				{
					if (red)
						noteManager.addNote(new Rock(clock, 0, currentTime));
	
					if (green)
						noteManager.addNote(new Rock(clock, 2, currentTime));
	
					if (blue)
						noteManager.addNote(new Rock(clock, 1, currentTime));
	
					if (yellow)
						noteManager.addNote(new Rock(clock, 3, currentTime));
	
					if (red || green || blue || yellow || timeChanged)
					{
						currentTime += currentSpacing;
					}
	
					red = false;
					green = false;
					blue = false;
					yellow = false;
					timeChanged = false;
					// Spacing resets on every row, and order within a row matters: '*!' leaves 4
					// but '!*' leaves 2.
					currentSpacing = 1;
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}	
	}
	
	public boolean isCustom()
	{
		return false;
	}

	public String getDisplayName()
	{
		return getArtist() + " - " + getTitle();
	}

	public boolean isLocked() 
	{
		return false;
	}
	
	/**
	 * Drains the pending notes and re-adds some of them. With tapsPerSecond 2 and hit times 0, 0,
	 * 0.5, 1: the first 0 is kept (gap from -1, count 2), the second is dropped, 0.5 is kept
	 * because the count reached 2 (then reset to 0), and 1 is kept one beat after 0.
	 */
	public static void filterTaps(NoteManager noteManager, int tapsPerSecond)
	{
		// Get all notes
		ArrayList noteList = noteManager.drainPending();
		
		int taps = 0;
		int tapsPerSecCount = 0;
		float prevTapTime = -1.0f;
		
		for (int a = 0; a < noteList.size(); a++)
		{
			if (((Note)noteList.get(a)).timing.hitTime == prevTapTime)
			{
				// Repeats of the last kept time are counted; the repeat that lifts the count above
				// 1 is kept and resets the count.
				taps++;
				
				if (taps > 1)
				{
					noteManager.addNote((Note)noteList.get(a));
					prevTapTime = ((Note)noteList.get(a)).timing.hitTime;
					taps = 0;
				}
			}
			else if (((Note)noteList.get(a)).timing.hitTime - prevTapTime >= 1.0f)
			{
				noteManager.addNote((Note)noteList.get(a));
				prevTapTime = ((Note)noteList.get(a)).timing.hitTime;
				tapsPerSecCount += 2;
			}
			else if (tapsPerSecCount >= tapsPerSecond)
			{
				noteManager.addNote((Note)noteList.get(a));
				tapsPerSecCount = 0;
			}
		}
	}

}
