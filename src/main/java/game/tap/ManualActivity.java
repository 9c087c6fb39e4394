/*
 * Fills the manual layout's spinner with the names of the folders directly under
 * GameConfig.appDataPath and wires the load button to ManualSongClickListener.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.io.File;
import java.util.ArrayList;

import m.tap.settings.GameConfig;

/**
 * Lets the player pick a song folder under GameConfig.appDataPath.
 */
public class ManualActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual);

		ArrayList names = new ArrayList();
		File[] files = new File(GameConfig.appDataPath).listFiles();
		// listFiles gives null when the path is missing or unreadable, and the spinner then stays
		// empty; plain files are skipped.
		if (files != null)
			for (File f : files)
				if (f.isDirectory()) names.add(f.getName());

		Spinner spinner = (Spinner) findViewById(R.id.manual_spinner);
		spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, names));
		findViewById(R.id.manual_load).setOnClickListener(new ManualSongClickListener(this));
	}
}
