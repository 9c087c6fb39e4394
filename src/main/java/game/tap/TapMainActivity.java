/*
 * The main menu. After setting the layout, it shows a random tip and wires the play, settings,
 * about and instructions buttons to listeners that open their screens. It then hands Sprites the
 * app resources and preloads the game bitmaps, and finally checks whether the device is a
 * developer device, greeting it with a toast if so.
 */
package game.tap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import m.tap.settings.GameConfig;

import java.util.Random;

public class TapMainActivity extends Activity {

	private Button playButton;
	private Button aboutButton;
	private Button instructionsButton;
	private Button settingsButton;


	private TextView infoText1View;
	private TextView infoText2View;
	
	/**
	 * Each tip holds two lines separated by "!!!"; a tip without the separator has no lines[1] and
	 * throws on the second setText.
	 */
	private void showRandomTip() {
		infoText1View = (TextView) findViewById(R.id.infoText1);
		infoText2View = (TextView) findViewById(R.id.infoText2);
		Random r = new Random();
		int index = r.nextInt(GameConfig.tipMessages.length);
		String tip = GameConfig.tipMessages[index];
		String[] lines = tip.split("!!!");
		infoText1View.setText(lines[0]);
		infoText2View.setText(lines[1]);
	}

	private void bindButtons() {
		playButton = (Button) findViewById(R.id.playbtn);
		settingsButton = (Button) findViewById(R.id.settings);
		aboutButton = (Button) findViewById(R.id.main_about);
		instructionsButton = (Button) findViewById(R.id.main_instructions);

		playButton.setOnClickListener(new PlayMenuClickListener(this));
		settingsButton.setOnClickListener(new SettingsMenuClickListener(this));
		aboutButton.setOnClickListener(new AboutMenuClickListener(this));
		instructionsButton.setOnClickListener(new InstructionsClickListener(this));
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets up the screen
		setContentView(R.layout.main);

		// Both this and bindButtons look up views, so they must follow setContentView.
		showRandomTip();
		bindButtons();

		// Must precede loadAll, since getBitmap decodes from the Resources stored here.
		Sprites.setResources(getResources());
		Sprites.loadAll();
		
		GameConfig.checkDeveloperDevice(this);
		if(GameConfig.isDeveloperMode())
			Toaster.showShortToast("Hello Admin!", this);
	}
}
