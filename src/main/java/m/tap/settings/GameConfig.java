/*
 * Global settings kept in static fields: scroll speed, default song correction, the app data
 * folder on external storage, tip strings and a developer flag.
 */
package m.tap.settings;

import android.app.Activity;
import android.os.Environment;
import android.provider.Settings;

public class GameConfig {
	public static float scrollSpeed=2.75f;
	public static int defaultSongCorrection=110;
	public static String appDataPath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/TapMania";
	
	public final static String[] tipMessages=new String[]{"Tapping in Heaven now has two difficulties !!!Play it to see a new cool feature!",
		"Feel for a challenge?!!!Try our newest and hardest song, Bush!",
		"Got any questions or feedback?!!!Send an e-mail to feedback@studio.example"
	};
	
	private static boolean developerMode=false;
	
	/**
	 * Clears the flag, then sets it only when this device's ANDROID_ID equals one of three fixed
	 * values; isDeveloperMode reports the latest result.
	 */
	public static void checkDeveloperDevice(Activity a){
		developerMode=false;
		String id=Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
		if(id.equals("9774d56d682e549c")){
			developerMode=true;
		}
		if(id.equals("64fe0b53556e569f")){
			developerMode=true;
		}
		if(id.equals("28ac3b6584d03a68")){
			developerMode=true;
		}
	}
	
	public static boolean isDeveloperMode() {
		return developerMode;
	}
}
