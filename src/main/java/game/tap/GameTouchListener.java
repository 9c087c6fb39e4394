package game.tap;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns finger-down events into game taps.
 */
class GameTouchListener implements View.OnTouchListener{
	final InGameActivity act;
	
	GameTouchListener(InGameActivity act){
		this.act = act;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction(), actionCode = action & MotionEvent.ACTION_MASK;
		// On a pointer-down, every pointer on screen is reported, including fingers already held.
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_DOWN) {
			int count = event.getPointerCount();
			for (int i=0; i<count; i++) {
				float x = event.getX(i);
				float y = event.getY(i);
				InGameActivity.gameInstance.onTouch(x, y);
			}
		}
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}
}
