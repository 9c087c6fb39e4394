/*
 * Song name and artist read from the name and artist JSON keys, printed as "Song artist - name".
 */
package m.tap.highscore.model;

public class SongInfo {
    @com.google.gson.annotations.SerializedName("name")
    public String songName;
    @com.google.gson.annotations.SerializedName("artist")
    public String songArtist;

    @Override
    public String toString() {
        return "Song " + songArtist + " - " + songName;
    }
}
