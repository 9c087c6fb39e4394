/*
 * Opens AboutActivity from the main menu when its view is clicked, started for a result with
 * request code 0 through the held activity.
 */
package game.tap;

import android.content.Intent;
import android.view.View;

class AboutMenuClickListener implements View.OnClickListener {
	final TapMainActivity tapMainActivity;

	AboutMenuClickListener(TapMainActivity tapMainActivity) {
		this.tapMainActivity = tapMainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), AboutActivity.class);
		tapMainActivity.startActivityForResult(intent, 0);
	}
}
