/*
 * Shows the haxxor layout and hands its allow and clear buttons to AllowLevelsClickListener and
 * ClearDatabaseClickListener, each built with this activity.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;

/**
 * The admin screen.
 */
public class HaxxorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haxxor);
		findViewById(R.id.haxxor_allow).setOnClickListener(new AllowLevelsClickListener(this));
		findViewById(R.id.haxxor_clear).setOnClickListener(new ClearDatabaseClickListener(this));
	}
}
