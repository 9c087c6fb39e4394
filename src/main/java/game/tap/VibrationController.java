/*
 * A static front end for one background thread that turns vibrate() calls into short vibrations.
 * start creates the waiter and thread only if none is running, vibrate wakes the waiter, and stop
 * interrupts the thread and drops both. setVibrator must be called before start, because the
 * waiter keeps the Vibrator it receives then.
 */
package game.tap;

import android.os.Vibrator;

public class VibrationController {

	private static Vibrator vibrator;
	private static VibrationWaiter waiter;
	private static VibrationThread vibrationThread;
	private static boolean enabled = true;

	public static void start() {
		if (vibrationThread == null) {
			waiter = new VibrationWaiter(vibrator);
			vibrationThread = new VibrationThread(waiter);
			vibrationThread.start();
		}
	}

	public static void setVibrator(Vibrator vibrator) {
		VibrationController.vibrator = vibrator;
	}

	public static void setEnabled(boolean enabled) {
		VibrationController.enabled = enabled;
	}

	public static void stop() {
		if (vibrationThread != null) {
			vibrationThread.interrupt();
			vibrationThread = null;
			waiter = null;
		}
	}

	/**
	 * Requires start() to have run, since waiter is null before it and after stop().
	 */
	public static void vibrate() {
		if (enabled)
			waiter.signal();
	}
}
