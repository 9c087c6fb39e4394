/*
 * Formats server records into numbered lines and orders score entries with the highest score
 * first.
 */
package m.tap.highscore;

import m.tap.highscore.model.HighscoreRecord;

public class ScoreEntry implements Comparable {


	String name;
	int score;
    public static String[] formatEntries(HighscoreRecord[] entries)
    {
        String[] result = new String[entries.length];
        for(int i = 0 ; i < result.length ; i++)
        {
            // Rank comes from array position, so entries must already be in display order, for
            // example "1. nick ( 1200 points )".
            result[i] = "" + (i+1) + ". " + entries[i].playerNick + " ( " + entries[i].score + " points )";
        }
        return result;
    }

	public int compareScores(ScoreEntry other)
	{
		return -(score - other.score);
	}

	@Override
	public int compareTo(Object other)
	{
		// Casts, so comparing with anything other than a ScoreEntry throws ClassCastException.
		return compareScores((ScoreEntry) other);
	}

	@Override
	public String toString()
	{
		return name + " ( " + score + " points)";
	}

}
