/*
 * Custom view that keeps redrawing: onDraw() requests the next frame with invalidate(), then hands
 * the canvas to the static InGameActivity.gameInstance. init() needs that instance to exist
 * already, because it starts audio and vibration through it before loading every sprite.
 */
package game.tap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.view.View;

class GameView extends View {
	
	private Resources resources;
	final InGameActivity act;
	private Vibrator vibrator;
		
	public GameView(InGameActivity act, Context c) {
		super(c);
		this.act = act;
		Sprites.setResources(getResources());
	}
	
	public void init() {
		vibrator = (Vibrator)act.getSystemService(Context.VIBRATOR_SERVICE);
		InGameActivity.gameInstance.start(getContext(), vibrator);	
		VibrationController.start();
		resources = getResources();
		Sprites.setResources(resources);
		Sprites.loadAll();
	}
		
	@Override
	protected void onDraw(Canvas c) {
		invalidate();
		InGameActivity.gameInstance.draw(c, resources);
	}
	
}
