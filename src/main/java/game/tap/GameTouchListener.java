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
		// A pointer-down reports every pointer on screen, including fingers already held; only the
		// one at the action index is new.
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_DOWN) {
			int i = event.getActionIndex();
			float x = event.getX(i);
			float y = event.getY(i);
			InGameActivity.gameInstance.onTouch(x, y);
		}
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}
}
