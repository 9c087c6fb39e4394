/*
 * Talks to a highscore web server over HTTP GET. Every call goes through requestWithHeaders, which
 * joins a path to baseUrl, sends parameters as request headers rather than in a query string, and
 * parses the JSON body with Gson into the class passed as target. submitScore URL-encodes its
 * fields and fetches a token first when none is given. It then signs the fields with a salted
 * SHA-1 hex digest built by sha1Hash and toHex. listScores encodes the song and list the same way
 * and decodes the returned nicks, and all methods are static, sharing only baseUrl.
 */
package m.tap.highscore;

import com.google.gson.Gson;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import m.tap.highscore.model.AddScoreResponse;
import m.tap.highscore.model.EmptyResponse;
import m.tap.highscore.model.ListResponse;
import m.tap.highscore.model.SongInfo;
import m.tap.highscore.model.TokenResponse;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HighscoreApi
{
    /**
     * Paths such as "highscore/add" are appended with no separator, so this must end with a slash.
     */
    public static String baseUrl = "http://highscores.example/";


    // Salthashsalt
    public static String secretSalt = "SECRET_SALT_PLACEHOLDER";

    /**
     * The runtime class of SongInfo[], so a JSON array can be parsed by passing it as target; the
     * constants below name the response type each endpoint returns.
     */
    public final static Class songInfoArrayClass = (new SongInfo[0]).getClass();
    public final static Class listResponseClass = ListResponse.class;
    public final static Class tokenResponseClass = TokenResponse.class;
    public final static Class emptyResponseClass = EmptyResponse.class;
    public final static Class addResponseClass = AddScoreResponse.class;


    /**
     * Same as requestWithHeaders with no extra headers.
     */
    public static Object request(String url, Class target) {
        return requestWithHeaders(url, target, new HashMap());
    }

	/**
	 * Returns Object, so callers cast to the type they passed as target. Every key and value in
	 * headers must be a String, and the casts in the loop run outside the try, so a
	 * ClassCastException there reaches the caller unchanged.
	 */
	public static Object requestWithHeaders(String url, Class target, HashMap headers) {
        BasicHttpParams httpParameters = new BasicHttpParams();
        // Set the timeout in milliseconds until a connection is established.
        int timeoutConnection = 3000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = 5000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		// A fresh client per call, so no connection or cookie state is shared between requests.
		HttpClient connection = new DefaultHttpClient(httpParameters);

        HttpGet httpGet = new HttpGet(baseUrl + url);

		for(Object k : headers.keySet())
		{
			httpGet.addHeader((String)k, (String)headers.get(k));
		}

		HttpResponse response;
		try
		{
            response = connection.execute(httpGet);
            // Gson reads straight from the response stream into a new instance of target.
            return new Gson().fromJson(new InputStreamReader(response.getEntity().getContent()), target);
        }
		catch(RuntimeException e)
		{
			// This should not fail unless the response is dodgy strange. Lets try to print out the result.
			try
			{
                // A parse failure sends the same GET a second time to read the raw body for
                // logging; either way the first exception e is what this block throws.
                response = connection.execute(httpGet);
                String res = readStream(response.getEntity().getContent());
				throw new RuntimeException("Crashed when doing Request. Got answer: " + res + ".");
			}
			catch(Exception repeatFailure)
			{
				Log.w("TEST", "Could not repeat request.");
			}
			Log.w("HS", "Got exception when reporting " + url + ". " + e.getMessage());
			Log.wtf("HS", e.fillInStackTrace());
			throw e;
		}
		catch(Exception e)
		{
			Log.w("TEST", "Got exception " + e.getMessage());
			// I/O failures from execute, including the timeouts set above, are wrapped, so callers
			// only ever see unchecked exceptions.
			throw new RuntimeException(e);
		}
	}

    /**
     * Reads the whole stream line by line, appending a newline after every line including the
     * last. On IOException it returns what was read so far, and the stream is closed in every
     * case.
     */
    private static String readStream(InputStream is) {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = rd.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

		/**
		 * Returns the SHA-1 digest of toHash as 40 lowercase hex characters, with the bytes taken
		 * in the platform default charset. On failure it returns a fixed message string instead of
		 * throwing, so the caller always gets a header value.
		 */
		private static String sha1Hash(String toHash) {
		String hash = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] bytes = toHash.getBytes();
			digest.update(bytes, 0, bytes.length);
			bytes = digest.digest();

			hash = toHex(bytes);
		} catch (NoSuchAlgorithmException e) {
			return "Why no sha-1?";
		} catch (Exception e) {
			hash = "Something went wrong.. (err 13141478)";
		}

		return hash;
	}


    static public String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, giving a
            // zero-padded pair: byte 0x0A gives 266, "10a", then "0a", and byte -1 gives 511,
            // "1ff", then "ff".
            sb.append(Integer.toString((bytes[i]&0xFF) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }


    //****************************************************
    /** Helps you call the server, and handles all the string stuff and rest.
     * @param nick Your nick to appear in the highscore playlist.
     * @param score Your score.
     * @param songName Then name in unicode text of the song.
     * @param songArtist The artist name in unicode text.
	 * @param token If provided, this is the token we use. If null, it will be provided.
     * @return The response from the server.
     */
    public static AddScoreResponse submitScore(String nick, int score, String songName, String songArtist, String token, String list)
    {

		// With no token given, a separate token/get request runs first, so one submit can cost two
		// round trips.
		if(token == null) token = getToken().token;

        try
        {
            // Fields are encoded before they are hashed below, so the secret covers the encoded
            // text rather than the raw text.
            nick = URLEncoder.encode(nick, "UTF-8");
            songName = URLEncoder.encode(songName, "UTF-8");
            songArtist = URLEncoder.encode(songArtist, "UTF-8");
            list = URLEncoder.encode(list, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

		// Combine the med secret mess
		HashMap headers = new HashMap();
		headers.put("nick", nick);
		headers.put("score", "" + score);
		headers.put("songName", songName);
		headers.put("token", token);
		headers.put("list", list);
		headers.put("songArtist", songArtist);

		// This looks scary, but its just the header info done in the 'correct' order.
		headers.put("secret", sha1Hash(nick + score + songName + songArtist + token + list + "HASH_SALT_PLACEHOLDER"));

		// Values travel as headers on a GET to highscore/add, not as a query string or body.
		return (AddScoreResponse)requestWithHeaders("highscore/add", addResponseClass, headers);
    }

    /**
     * A null list is left out of the headers, and getManyResults adds many=yes. Each returned nick
     * is URL-decoded in place before returning, undoing the encoding submitScore applies when
     * sending.
     */
    public static ListResponse listScores(String songName, String list, boolean getManyResults)
    {
        HashMap headers = new HashMap();

        // Encoded as submitScore sends them, so both name the same list.
        try
        {
            songName = URLEncoder.encode(songName, "UTF-8");
            if(list != null)
                list = URLEncoder.encode(list, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        headers.put("song", songName);
		if(list != null)
			headers.put("list", list);
        if(getManyResults)
            headers.put("many", "yes");

        ListResponse response = (ListResponse)requestWithHeaders("highscore/list", listResponseClass, headers);

        for(int i = 0; i < response.entries.length; i++)
        {
            try
            {
                response.entries[i].playerNick = URLDecoder.decode(response.entries[i].playerNick, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }

        return response;
    }

	public static TokenResponse getToken()
	{
		// Fetches a fresh token; submitScore calls this when it is given none.
		return (TokenResponse)request("token/get", tokenResponseClass);
	}

}
