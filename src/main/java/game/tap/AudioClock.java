package game.tap;

import android.content.Context;

/*
 * This class smooths out the issues that occurs when using the music player
 * This can be used to get consistent timing for a running song
 */
public class AudioClock {

	MusicPlayer player;
	/**
	 * Counts calls left until the next poll of the player. -1 stops polling until pauseOrResume
	 * resumes the player.
	 */
	int skipCounter = 0;
	long syncTime = 0;
	int estimatedPosition = 0;
	long lastPollTime = 0; // (not quite used yet..)
	int bufferedOffset = 0;
	int lastOffset = 0;
	int baseTime, sampleCount, tolerance;
	public static int sharedSyncOffset;

	int currentPosition() {
		long now = System.currentTimeMillis();

		// Polls the player only when the countdown reaches zero. Between polls, the position is
		// extrapolated from the wall clock.
		if (skipCounter > -1 && skipCounter-- <= 0) {
			try {

				if (player.isPlaying()) {
					int currentCorrectedTime = player.getPosition();
					int estimated = estimatedPosition + (int) (now - syncTime);
					int dt = currentCorrectedTime - estimated;

					// Drift over one second blends 1/4 player time with 3/4 estimate. For example,
					// player 4000 and estimate 2000 give (4000 + 6000) >> 2 = 2500. The throw
					// lands in the catch below, which sets skipCounter to 50.
					if (dt > 1000 || dt < -1000) {
						skipCounter = 3;
						estimatedPosition = (currentCorrectedTime + (3 * estimated)) >> 2;
						syncTime = now;
						throw new RuntimeException("Wops!"); // These errors
																// occur quite
																// often, so
																// avoid
																// printing out
																// stacktrace..
					} else if (dt > 50 || dt < -50) {
						// Drift of 51 to 1000 ms snaps to the player's position and repolls after
						// 5 calls. This call still returns the old estimate.
						skipCounter = 5;
						estimatedPosition = currentCorrectedTime;
						syncTime = now;
						return smoothPosition(estimated);
					} else {
						// Within 50 ms the estimate is kept, and the next poll comes 50 calls
						// later.
						skipCounter = 50;
						return smoothPosition(estimated);
					}

				} else {
					// The music has stopped playing. This means that the there
					// is nothing to readjust on, beause the "getPosition" will
					// always return 0 from now on.
					// Setting -1 means we will never poll the system again, unless
					// pauseOrResume resumes the player
					skipCounter = -1;
				}
			} catch (Exception e) {
				skipCounter = 50; // Try again in some ticks
			}
		}

		lastPollTime = now;
		return smoothPosition(estimatedPosition + (int) (now - syncTime));
	}

	/**
	 * The first 10 samples only adjust tolerance. After that, each step is clamped to between
	 * tolerance/2 and 1.5 × tolerance past baseTime. With tolerance 20 that is 10 to 30. Once
	 * tolerance exceeds 30, raw time is returned.
	 */
	int smoothPosition(int time) {
		if (tolerance > 30)
			return time;
		int dt = time - baseTime;
		if (sampleCount++ == 0) {
			baseTime = time;
		} else if (sampleCount < 10) {
			tolerance += dt <= tolerance ? -1 : 1;
			baseTime = time;
		} else {
			tolerance += dt <= tolerance ? -1 : 1;
			int pullTolerance = tolerance >> 1;
			int upperBound = (tolerance + pullTolerance);
			int lowerBound = (tolerance - pullTolerance);

			if (time > baseTime + upperBound)
				baseTime += upperBound;
			else if (time < baseTime + lowerBound)
				baseTime += lowerBound;
			else
				baseTime = time;
			return baseTime;
		}

		return time;
	}

	/**
	 * Resets the smoothing state for a new song.
	 */
	public void start(Context context, Object audioSource, boolean fromFile) {
		player = MusicPlayer.play(context, audioSource, fromFile);
		baseTime = 0; // maybe we should save this in a preference
		sampleCount = 0;
		tolerance = 20;
		estimatedPosition = player.getPosition();
		syncTime = System.currentTimeMillis();
		// With a value of 1, the first call extrapolates and the second call polls the player.
		skipCounter = 1; // schedule an early resync with the player
	}

	/**
	 * Stops and releases only while playing. If stopping throws, release is tried again.
	 */
	public void stop() {
		if (player != null)
			try {
				if (player.isPlaying()) {
					player.stop();
					player.release();
				}
			} catch (Exception e) {
				try {
					player.release();
				} catch (Exception ex) {

				}
			}
	}

	/**
	 * Requires start() to have been called first, since player is null before that.
	 */
	public void pauseOrResume() {
		if (player.isPlaying())
			player.pause();
		else {
			player.resume();
			// A poll while paused stopped polling and the estimate ran on, so resync as start() does.
			estimatedPosition = player.getPosition();
			syncTime = System.currentTimeMillis();
			skipCounter = 1;
		}

	}

	public void seekForward() {
		// Forces a resync on the next currentPosition() call. The seek of 30 s happens only if
		// more than 30 s remain.
		skipCounter = 0;
		if (player.getPosition() < player.getDuration() - 30000)
			player.seekTo(player.getPosition() + 30000);

	}
}
