/*
 * Maps playback time in milliseconds to a fractional beat position by straight-line interpolation
 * between beat markers kept sorted by time. Each way of adding markers re-sorts the list and sets
 * changed, so getBeatPosition rebuilds its segment from beatIndex and the next beat. beatOffset is
 * a running beat count shared by addShakeBeat, addOffsetBeat and loadBeats until resetOffset
 * clears it.
 */
package m.tap.song;

import android.util.Log;

import m.tap.settings.GameConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class BeatList  
{
	int lastIndex = 0;
	int beatIndex = 0;
	boolean changed;
	ArrayList beats = new ArrayList();
	float slope;
	float segmentStartTime;
	float segmentEndTime;
	float segmentStartBeat;
	/**
	 * Shake type of the beat that ends the current segment; it is static, so every BeatList shares
	 * it.
	 */
	public static int shakeType = 0; 
	
	private void insertBeat(int beatNumber, int timeMs, int shakeType)
	{
		beats.add(new Beat(this, beatNumber, timeMs, shakeType));
		
		Collections.sort(beats); 
		
		// After i change a beat I have to refresh my segment
		changed = true;
		// A huge end time keeps the next getBeatPosition call from advancing, so that call
		// rebuilds the segment at beatIndex; times before the first beat yield 0.
		segmentStartTime = ((Beat) beats.get(0)).timeMs;
		segmentEndTime = 1000000000.0f;
	}
	
	public static boolean isShakeActive(int shakeType)
	{
		// Bitwise test: a current type 1 matches a query of 1 or 3, but not 2.
		return (BeatList.shakeType & shakeType) != 0;
	}
	
	public float getBeatPosition(int timeMs)
	{		
	    float result;
		
	    // Before the current segment starts
	    if (timeMs < segmentStartTime)
	    {
	    	result = 0;
	    }
	    else
	    {
	    	// piecewise linear function
	    	// y = mx + a
	    	
	    	if (timeMs >= segmentEndTime)
	    	{
	    		// Advances one beat per call and only while beatIndex + 1 stays a valid index, so
	    		// past the last beat the final segment's line is extended.
	    		if (beats.size() > beatIndex + 2)
	    		{
	    			beatIndex++;			
	    			
	    			if (GameConfig.isDeveloperMode())
	    				Log.d("BEAT", "Passed beat " + ((Beat)beats.get(beatIndex)).beatNumber +  " at " + ((Beat)beats.get(beatIndex)).timeMs + " ms =" + timeMs + "");
	    			
	    			changed = true;
	    			}
	            }
	    	
	    	if (changed)
			{
	    		// Pick out next segment
	    		
	    		// Intervals
	    		float timeDiff = ((Beat) beats.get(beatIndex + 1)).timeMs - ((Beat) beats.get(beatIndex)).timeMs; 
	    		float beatDiff = ((Beat) beats.get(beatIndex + 1)).beatNumber - ((Beat) beats.get(beatIndex)).beatNumber;
	
				segmentStartTime = ((Beat) beats.get(beatIndex)).timeMs;
				segmentEndTime = ((Beat) beats.get(beatIndex + 1)).timeMs;
				
				segmentStartBeat = ((Beat) beats.get(beatIndex)).beatNumber;
				
				// Beats per millisecond; with beats 0 at 1710 ms and 4 at 4000 ms, time 2855 gives
				// 4/2290 × 1145 = 2.0.
				slope = beatDiff / timeDiff;
				
				BeatList.shakeType = ((Beat)beats.get(beatIndex + 1)).shakeType;
	    	}
	    	
	       	int deltaBeat = (int) (timeMs - segmentStartTime);
	       	
	       	result = segmentStartBeat + slope * deltaBeat;
	    }
	    
		return result;
	}
	
	private int beatOffset = 0;
	
	public void resetOffset()
	{
		beatOffset = 0;
	}
	
	public void addBeat(int beatNumber, int time)
	{
		insertBeat(beatNumber, time, 0);
	}
	
	public void addShakeBeat(int offset, int time, int shakeType)
	{
		beatOffset += offset;
		insertBeat(beatOffset, time, shakeType);
	}
	
	/**
	 * Each line is "offset;timeMs" with an optional ";SHAKE_STRONG" or ";SHAKE_WEAK". Lines with
	 * fewer than two fields are skipped. Any parse error drops every line of this call and resets
	 * the offset. The stream is closed.
	 */
	public void loadBeats(InputStream inputStream)
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream)); 
		String line;
		
		// Beats gather here first so that a failing line leaves the list untouched.
		ArrayList beatArray = new ArrayList();
		
		try (reader)
		{
			for (;;)
			{
				line = reader.readLine();
				
				if (line == null)
					break;
				
				String[] parts = line.split(";");
				
				int shakeType = 0;
				
				if (parts.length >= 3)
				{
					if (parts[2].trim().equals("SHAKE_STRONG"))
						shakeType = 1;
					
					if (parts[2].trim().equals("SHAKE_WEAK"))
						shakeType = 2;
				}
				
				if (parts.length >= 2)
				{
					int timeMs = Integer.parseInt(parts[1].trim());
					beatOffset += Integer.parseInt(parts[0].trim());
					beatArray.add(new Beat(this, beatOffset, timeMs, shakeType));
				}
			}
		}
		catch (Exception e)
		{
			this.beatOffset = 0;
			e.printStackTrace();
			return;
		}
		
		beats.addAll(beatArray);
		Collections.sort(beats);
		if (beats.isEmpty())
			return;
		
		// After i change a beat I have to refresh my segment
		changed = true;
		segmentStartTime = ((Beat) beats.get(0)).timeMs;
		segmentEndTime = 1000000000.0f;
	}
	
	/**
	 * Computes 60000 × beat gap ÷ time gap for the current segment; 4 beats over 2290 ms give
	 * about 104.8. It also rewrites the segment bounds that getBeatPosition uses.
	 */
	public float getBpm()
	{
		segmentStartTime = ((Beat) beats.get(beatIndex)).timeMs;
		segmentEndTime = ((Beat) beats.get(beatIndex + 1)).timeMs;

		return 60000.0f * (((Beat) beats.get(beatIndex + 1)).beatNumber - ((Beat) beats.get(beatIndex)).beatNumber) / (segmentEndTime - segmentStartTime);
	}
	
	public void addOffsetBeat(int offset, int time)
	{
		beatOffset += offset;
		addBeat(beatOffset, time);
	}
}
