/*
 * Wraps listScores for display, turning the records into numbered lines and never throwing.
 */
package m.tap.highscore;

import android.app.Activity;
import android.util.Log;

import game.tap.SongHighScoreTask;
import m.tap.highscore.model.ListResponse;

public class HighscoreFetcher {

    public static String[] fetchResults(String songName, String list, Activity context, SongHighScoreTask task, boolean getManyResults)
    {

        // Returned as the only line when the request or parsing fails; any exception is logged
        // frame by frame and then swallowed.
        String[] result = new String[] {"No results retrieved. :("};
        try
        {
            ListResponse response = HighscoreApi.listScores(songName, list, getManyResults);
            result = ScoreEntry.formatEntries(response.entries);
        }
        catch(Exception e)
        {
            StackTraceElement[] el = e.getStackTrace();
            for(StackTraceElement ele : el)
            {
                Log.d("SYS", ele.toString());
            }
            e.printStackTrace();
        }
        return result;
    }

}
