/*
 * Estimates an input timing offset from a histogram of press times. recordSample counts each value
 * into one of 400 buckets, computeDelay returns their median, and retune adds that median to the
 * saved song correction once more than 50 real samples have arrived, then starts over. All state
 * is static, and buckets stays null until start or retune calls resetSamples, so one of them must
 * run before recordSample or computeDelay.
 */
package m.tap.timing;

import android.app.Activity;
import android.util.Log;

import m.tap.settings.Prefs;

public class DelayTuner {
	private static final int HALF_DELAY = 200;

	private static int samples;
	private static int logStart = 0;

	// buckets[ i+HALF_DELAY ] -> number of presses at time 'i'
	private static int[] buckets;

	public static int computeDelay() {
		// compute 50% point
		int s = 0;
		for (int b = 0; b < 2 * HALF_DELAY; ++b) {
			s += buckets[b];
			// The first bucket where the running total reaches half the samples is the median:
			// with only the seed samples, 5 of 10 is reached at bucket 160, giving -40.
			if (s >= samples / 2) {
				return b - HALF_DELAY;
			}
		}
		return HALF_DELAY;
	}

	public static int recordSample(int value) {
		// Values are clamped to -200..199, so 250 lands in bucket 399 and -300 in bucket 0.
		value = Math.min(value + HALF_DELAY, 2 * HALF_DELAY - 1);
		value = Math.max(value, 0);
		++buckets[value];
		++samples;
		return samples;
	}

	public static void start(Activity activity) {

		// resets only if fallback is off
		if (!Prefs.isFallbackEnabled(activity)) {
			resetSamples();
		}

	}

	static private void resetSamples() {
		buckets = new int[2 * HALF_DELAY];
		samples = 0;
		// insert a fake sample every 40ms
		for (int i = 0; i < 2 * HALF_DELAY; i += 40) {
			recordSample(i - HALF_DELAY);
		}
		logStart = samples;
	}

	public static void onPause(Activity activity) {
	}

	/**
	 * Adjust the time slider once more than 50 new samples are in, then
	 * reset the samples.
	 */
	public static void retune(Activity ctx) {
		int recent = samples - logStart;

		// The median is applied only after more than 50 new samples, but samples are reset either
		// way.
		if (recent > 50) {
			int current = Prefs.getSongCorrection(ctx);
			int newOffset = current + computeDelay();
			Prefs.saveSongCorrection(ctx, newOffset);
			Log.d("TEST", "Delay changed from " + current + " to " + newOffset);
		}
		resetSamples();
	}

}
