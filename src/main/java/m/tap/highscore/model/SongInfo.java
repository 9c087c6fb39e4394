package m.tap.highscore.model;

public class SongInfo {
    @a.a.a.a.b(a = "name")
    public String songName;
    @a.a.a.a.b(a = "artist")
    public String songArtist;

    @Override
    public String toString() {
        return "Song " + songArtist + " - " + songName;
    }
}
