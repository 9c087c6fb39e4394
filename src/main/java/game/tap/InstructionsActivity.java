/*
 * Shows the instructions layout; the screen has no listeners or state.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;

public class InstructionsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instructions);
	}
}
