package m.tap.highscore;

import android.app.Activity;
import android.util.Log;

import game.tap.SongHighScoreTask;
import m.tap.highscore.model.ListResponse;

public class HighscoreFetcher {

    public static String[] fetchResults(String songName, String songArtist, Activity context, SongHighScoreTask asynch, boolean getManyResults)
    {

        String[] result = new String[] {"No results retrieved. :("};
        try
        {
            ListResponse lresponse = HighscoreApi.listScores(songName, songArtist, getManyResults);
            result = ScoreEntry.formatEntries(lresponse.entries);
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
