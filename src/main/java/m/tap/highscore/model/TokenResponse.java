package m.tap.highscore.model;

public class TokenResponse {
    @a.a.a.a.b(a = "token")
    public String token;
}
