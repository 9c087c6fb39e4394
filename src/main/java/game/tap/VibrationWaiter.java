/*
 * Passes requests from signal() to the thread blocked in waitAndVibrate, which vibrates for 60 ms
 * when woken. A signal within 100 ms of the last vibration is dropped, so signals at 0 and 80 ms
 * give one vibration.
 */
package game.tap;

import android.os.Vibrator;

public class VibrationWaiter {

	private Vibrator vibrator;
	private long lastVibrateTime = 0;

	public VibrationWaiter(Vibrator vibrator) {
		this.vibrator = vibrator;
	}

	public synchronized void waitAndVibrate() {
		try {
			wait();
			if (System.currentTimeMillis() - lastVibrateTime > 100) {
				vibrator.vibrate(60);
				lastVibrateTime = System.currentTimeMillis();
			}
		} catch (InterruptedException e) {
			// Restores the flag that VibrationThread checks, so stop() ends the thread.
			Thread.currentThread().interrupt();
		}

	}

	public synchronized void signal() {
		notifyAll();
	}

}
