package m.tap.highscore.model;

public class HighscoreRecord {
    @a.a.a.a.b(a = "nick")
    public String playerNick;
    @a.a.a.a.b(a = "score")
    public int score;


}
