/*
 * Shows the about layout and passes touches on its text to an AboutTouchListener built with this
 * activity.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		findViewById(R.id.about_text).setOnTouchListener(new AboutTouchListener(this));
	}
}
