package game.tap;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the About view opens HaxxorActivity once, when the finger goes down. Returning true
 * consumes the event.
 */
class AboutTouchListener implements View.OnTouchListener {
	final AboutActivity aboutActivity;

	AboutTouchListener(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return true;
		Intent intent = new Intent(view.getContext(), HaxxorActivity.class);
		aboutActivity.startActivity(intent);
		return true;
	}
}
