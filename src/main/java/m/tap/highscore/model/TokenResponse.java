/*
 * Gson target for token/get, holding the token string that submitScore sends.
 */
package m.tap.highscore.model;

public class TokenResponse {
    @com.google.gson.annotations.SerializedName("token")
    public String token;
}
