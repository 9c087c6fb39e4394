package m.tap.highscore.model;

public class AddScoreResponse {

    // Reporting where you finished in the playlist.
    @a.a.a.a.b(a = "place")
    public int rank;

    // Number of entries processed by the server.
    @a.a.a.a.b(a = "proc")
    public int processedCount;

}
