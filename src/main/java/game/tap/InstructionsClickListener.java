package game.tap;

import android.content.Intent;
import android.view.View;

/**
 * Opens InstructionsActivity from the main menu when clicked, started for a result with request
 * code 0 through the held activity.
 */
class InstructionsClickListener implements View.OnClickListener {
	final TapMainActivity tapMainActivity;

	InstructionsClickListener(TapMainActivity tapMainActivity) {
		this.tapMainActivity = tapMainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), InstructionsActivity.class);
		tapMainActivity.startActivityForResult(intent, 0);
	}
}
