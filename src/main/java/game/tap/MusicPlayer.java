/*
 * Keeps one MediaPlayer in a static field that every MusicPlayer handle shares, so play() releases
 * whatever played before, and each instance method acts on the latest player. Instance calls
 * swallow errors: seekTo, stop, pause and getDuration release the player on failure, isPlaying
 * reports false and getPosition reports 0.
 */
package game.tap;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class MusicPlayer {

	private static MediaPlayer player; 

	public MusicPlayer(MediaPlayer player) {
		MusicPlayer.player = player;
	}
	
	/**
	 * With fromFile true, src is a path string; otherwise a raw resource id. Any failure shows a toast
	 * and exits the process.
	 */
	public static MusicPlayer play(Context c, Object src, boolean fromFile) {
		try{
			// The previous player is released before a new one is built, so two tracks never play
			// at once.
			if (player != null) player.release();
			MediaPlayer mp = new MediaPlayer();
			if (fromFile) {
				mp.setDataSource((String)src);
			} else {
				AssetFileDescriptor afd = c.getResources().openRawResourceFd((Integer)src);
				// A raw resource sits inside the package file, so its descriptor comes with an
				// offset and length that bound the track; it is closed once the data source is
				// set.
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			}

			// prepare() blocks until the source is ready, and the shared field is replaced only
			// after it succeeds.
			mp.prepare();
			player = mp;
			player.start();
		}catch(Exception e){
			Toaster.showLongToast("Android did not want to give TapMania a MediaPlayer instance. Restarting your phone might help.", c);
			System.exit(0);
			return null;
		}
		return new MusicPlayer(player);
	}

	public static void stopAll() {
		try{
			if (player!=null) player.release();
		}catch(Exception e){}
	}
	
	public void seekTo(int pos) {
		try{
			player.seekTo(pos);
		}catch(Exception e){
			release();
		}
	}

	public boolean isPlaying() {
		try{
			return player.isPlaying();
		}catch(Exception e){
			return false;
		}
	}
	
	public int getPosition() {
		try{
			// Subtracts the user's sync offset; for example, 5000 ms played with an offset of 120
			// reports 4880.
			return player.getCurrentPosition() - AudioClock.sharedSyncOffset;
		}catch(Exception e){
			return 0;
		}
	}

	public void resume() {
		try{
			player.start();
		}catch(Exception e){}
	}

	public void stop() {
		try{
			player.stop();
		}catch(Exception e){
			release();
		}
	}

	public void pause() {
		try{
			player.pause();
		}catch(Exception e){
			release();
		}
	}

	public int getDuration() {
		try{
			return player.getDuration();
		}catch(Exception e){
			release();
			return 0;
		}
	}

	public void release() {
		try{
			player.release();
		}catch(Exception e){}
	}
}
