/*
 * Gson target for highscore/list; entries keeps the records in the order the JSON lists them.
 */
package m.tap.highscore.model;

public class ListResponse {

    @com.google.gson.annotations.SerializedName("entries")
    public HighscoreRecord[] entries;
}
