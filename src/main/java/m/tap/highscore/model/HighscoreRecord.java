/*
 * One list entry, filled by Gson from the nick and score JSON keys.
 */
package m.tap.highscore.model;

public class HighscoreRecord {
    @com.google.gson.annotations.SerializedName("nick")
    public String playerNick;
    @com.google.gson.annotations.SerializedName("score")
    public int score;


}
