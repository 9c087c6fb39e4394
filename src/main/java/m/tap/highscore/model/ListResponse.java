package m.tap.highscore.model;

public class ListResponse {

    @a.a.a.a.b(a = "entries")
    public HighscoreRecord[] entries;
}
