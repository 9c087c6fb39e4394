/*
 * Gson target for highscore/add, mapping the place and proc JSON keys to rank and processedCount.
 */
package m.tap.highscore.model;

public class AddScoreResponse {

    // Reporting where you finished in the playlist.
    @com.google.gson.annotations.SerializedName("place")
    public int rank;

    // Number of entries processed by the server.
    @com.google.gson.annotations.SerializedName("proc")
    public int processedCount;

}
