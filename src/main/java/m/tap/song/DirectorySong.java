/*
 * Song read from a folder under GameConfig.appDataPath that holds song.mp3, taps.txt, beats.txt,
 * songinfo.txt and an optional logo.png. Audio and logo come back as absolute path strings. Taps
 * and beats are parsed through Song.parseTaps and BeatList.loadBeats, while title, artist and
 * description are reread from songinfo.txt on every call. A missing file prints a stack trace and
 * yields an empty result rather than throwing. getValidationError checks the files, then
 * trial-loads beats and taps to report the first problem.
 */
package m.tap.song;

import android.content.res.Resources;

import m.tap.b.engine.GameClock;
import m.tap.b.engine.NoteManager;
import m.tap.settings.GameConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class DirectorySong extends Song
{
	private File mp3File;

	private File songInfoFile;

	private File tapsFile;

	private File beatsFile;

	private File logoFile;

	public DirectorySong(String basePath)
	{
		mp3File = new File(GameConfig.appDataPath + "/" + basePath + "/" + "song.mp3");
		tapsFile = new File(GameConfig.appDataPath + "/" + basePath + "/" + "taps.txt");
		beatsFile = new File(GameConfig.appDataPath + "/" + basePath + "/" + "beats.txt");
		songInfoFile = new File(GameConfig.appDataPath + "/" + basePath + "/" + "songinfo.txt");
		logoFile = new File(GameConfig.appDataPath + "/" + basePath + "/" + "logo.png");
	}

	public Object getAudioSource()
	{
		return mp3File.getAbsolutePath();
	}

	@Override
	public NoteManager loadTaps(GameClock clock, Resources resources, int difficulty)
	{
		NoteManager noteManager = new NoteManager();

		try
		{
			parseTaps(new FileInputStream(tapsFile), clock, noteManager);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

		return noteManager;
	}

	@Override
	public void loadBeats(BeatList beatList)
	{
		try
		{
			beatList.loadBeats(new FileInputStream(beatsFile));
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the rest of the first line that starts with key, so title=Bush gives Bush; the
	 * result is empty when no line matches or reading fails.
	 */
	private String readSongInfo(String key)
	{
		String result = "";
		try
		{
			FileInputStream songInfoStream = new FileInputStream(songInfoFile);
			BufferedReader reader = new BufferedReader(new InputStreamReader(songInfoStream));

			for (;;)
			{
				String line = reader.readLine();
				if (line == null)
				{
					result = "";
					break;
				}
				if (line.startsWith(key))
				{
					result = line.substring(key.length());
					break;
				}
			}
			reader.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	public String getDescription()
	{
		return readSongInfo("description=");
	}

	public String getArtist()
	{
		return readSongInfo("artist=");
	}

	public String getTitle()
	{
		return readSongInfo("title=");
	}

	/**
	 * The logo is not required.
	 */
	public boolean hasAllFiles()
	{
		return mp3File.canRead() && tapsFile.canRead() && beatsFile.canRead() && songInfoFile.canRead();
	}

	public Object getLogo()
	{
		if (logoFile.canRead())
			return logoFile.getAbsolutePath();
		else
			return null;
	}

	@Override
	public boolean isCustom()
	{
		return true;
	}

	/**
	 * Returns the first problem found, or an empty string when the song is usable.
	 */
	public String getValidationError()
	{
		if (!mp3File.canRead())
			return "Could not read song.mp3";
		else if (!tapsFile.canRead())
			return "Could not read taps.txt.";
		else if (!beatsFile.canRead())
			return "Could not read beats.txt";
		else if (!songInfoFile.canRead())
			return "Could not read songinfo.txt";
		else if (getTitle().equals(""))
			return "No title in songinfo.txt";
		else if (getArtist().equals(""))
			return "No artist in songinfo.txt";
		else 
		{
			// A fresh list starts with beatOffset 0 and leaves the game's beats untouched.
			BeatList beatList = new BeatList();
			loadBeats(beatList);
			
			// Two beats are needed because BeatList interpolates between a beat and the next one.
			if (beatList.beats.size() < 2)
				return "Not enough beats in beats.txt";
			else
			{
				// No clock is passed because the notes are only counted.
				NoteManager tapList = loadTaps(null, resources, 0);
				
				if (tapList.pendingCount() == 0)
					return "Could not find any taps in taps.txt";
				else
				{
					return "";
				}
			}
		}		
	}
}
