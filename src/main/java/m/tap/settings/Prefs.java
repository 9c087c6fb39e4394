/*
 * Reads and writes user settings in one private SharedPreferences file: nickname, song correction,
 * track display, auto shift and vibrations, each with a default used when no value is set. Every
 * call looks the file up again through the given Activity. Each save uses apply, so the in-memory
 * value changes at once while the write to disk happens asynchronously.
 */
package m.tap.settings;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Prefs {
	private static final String prefname="Myprefs";
	
	/**
	 * Removes every key in the file, so later getters return their defaults.
	 */
	public static void clearPrefs (Activity a) {
		a.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit().clear().apply();
	}
	
	public static String getNick(Activity a){
		return a.getSharedPreferences(prefname, Context.MODE_PRIVATE).getString("nick", "my name");
	}
	public static void saveNick(Activity a,String nick){
		a.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit().putString("nick", nick).apply();
	}
	
	public static int getSongCorrection(Activity a){
		// Falls back to GameConfig.defaultSongCorrection when no value has been saved.
		int val=a.getSharedPreferences(prefname, Context.MODE_PRIVATE).getInt("songcorrection", GameConfig.defaultSongCorrection);
		Log.d("TEST", "Loaded song correction="+val);
		return val;
	}
	public static void saveSongCorrection(Activity a,int val){
		Log.d("TEST", "Saved song correction="+val);
		a.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit().putInt("songcorrection", val).apply();
	}
	
	public static boolean getShowTracks(Activity a){
		// Track display, auto shift and vibrations all default to on.
		return a.getSharedPreferences(prefname, Context.MODE_PRIVATE).getBoolean("showtracks",true);
	}
	public static void saveShowTracks(Activity a,boolean val){
		a.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit().putBoolean("showtracks", val).apply();
	}
	
	public static boolean getUseAutoShift(Activity a){
		return a.getSharedPreferences(prefname, Context.MODE_PRIVATE).getBoolean("useautoshift",true);
	}
	public static void saveUseAutoShift(Activity a,boolean val){
		a.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit().putBoolean("useautoshift", val).apply();
	}
	
	public static boolean getUseVibrations(Activity a){
		return a.getSharedPreferences(prefname, Context.MODE_PRIVATE).getBoolean("usevibrations",true);
	}
	public static void saveUseVibrations(Activity a,boolean val){
		a.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit().putBoolean("usevibrations", val).apply();
	}
	
	/**
	 * Always returns false and reads no stored preference.
	 */
	public static boolean isFallbackEnabled(Activity a) {
		return false;
	}
}
