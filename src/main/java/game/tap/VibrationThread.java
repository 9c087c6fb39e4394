/*
 * Loops on the waiter, one possible vibration per wakeup, until the thread is interrupted.
 */
package game.tap;

public class VibrationThread extends Thread {

	private VibrationWaiter waiter;
	
	public VibrationThread(VibrationWaiter waiter) {
		this.waiter = waiter;
	}
	
	@Override
    public void run() {
		while (true) {
			if (isInterrupted())
				break;
			waiter.waitAndVibrate();
		}
	}
}
