/*
 * Loads drawable resources into a static bitmap cache and draws them centered, scaled, rotated and
 * optionally faded on a Canvas. setResources must run before the first getBitmap, which decodes on
 * demand from the stored Resources; loadAll fills the cache ahead of play. All state is static and
 * shared: every draw reuses the same Matrix, so draw calls must not overlap across threads. scale
 * comes from the view size and screen density and multiplies each draw's ranges.
 */
package game.tap;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;

public class Sprites {

	// The cache contains bitmap for all ids
	static Bitmap[] bitmapCache = new Bitmap[4096]; // Lets hope no more than 4k
													// pictures will be loaded
	static Matrix matrix = new Matrix();
	/**
	 * Used only by drawCenteredAlpha; the alpha it sets stays on this Paint after the call, while
	 * plainPaint keeps opaque draws unaffected.
	 */
	static Paint paint = new Paint();
	private static Resources r;
	private static Paint plainPaint = new Paint();

	/**
	 * The slot is the low 12 bits of the id, so any id maps into the 4096 entries. When
	 * decodeResource returns null the slot stays empty and the next call tries to decode again.
	 */
	public static Bitmap getBitmap(int id) {
		if (bitmapCache[id & 0xFFF] == null)
			bitmapCache[id & 0xFFF] = BitmapFactory.decodeResource(r, id);
		return bitmapCache[id & 0xFFF];
	}

	public static void loadAll() {
		// Starts negative so adding the current time at the end yields the elapsed milliseconds.
		long start = -System.currentTimeMillis();
		// This call will load all usual used resources
		getBitmap(R.drawable.blueblob);
		getBitmap(R.drawable.bluerock);
		getBitmap(R.drawable.bluesmallrock);
		getBitmap(R.drawable.combo);
		getBitmap(R.drawable.dot);
		getBitmap(R.drawable.errorrock);
		getBitmap(R.drawable.grayrock);
		getBitmap(R.drawable.grayslot);
		getBitmap(R.drawable.greenblob);
		getBitmap(R.drawable.greenrock);
		getBitmap(R.drawable.greensmallrock);
		getBitmap(R.drawable.icon);
		getBitmap(R.drawable.n0);
		getBitmap(R.drawable.n1);
		getBitmap(R.drawable.n2);
		getBitmap(R.drawable.n3);
		getBitmap(R.drawable.n4);
		getBitmap(R.drawable.n5);
		getBitmap(R.drawable.n6);
		getBitmap(R.drawable.n7);
		getBitmap(R.drawable.n8);
		getBitmap(R.drawable.n9);
		getBitmap(R.drawable.redblob);
		getBitmap(R.drawable.redrock);
		getBitmap(R.drawable.redsmallrock);
		getBitmap(R.drawable.score);
		getBitmap(R.drawable.signawesome);
		getBitmap(R.drawable.signfail);
		getBitmap(R.drawable.signgood);
		getBitmap(R.drawable.yrock);
		getBitmap(R.drawable.yellowblob);
		getBitmap(R.drawable.yellowrock);
		getBitmap(R.drawable.yellowsmallrock);
		getBitmap(R.drawable.combo20);
		getBitmap(R.drawable.combo50);
		getBitmap(R.drawable.noise);
		getBitmap(R.drawable.yspot);
		getBitmap(R.drawable.gspot);
		getBitmap(R.drawable.bspot);
		getBitmap(R.drawable.rspot);
		getBitmap(R.drawable.noterockblue);
		getBitmap(R.drawable.noterockred);
		getBitmap(R.drawable.noterockyellow);
		getBitmap(R.drawable.noterockgreen);
		getBitmap(R.drawable.grayrock);
		Log.d("GD", "Loaded all pictures in " + (start + System.currentTimeMillis()) + " ms");
	}

	/**
	 * Holds 2.3 until setScaleForScreen replaces it with a value based on the real view size.
	 */
	public static float scale = 2.3f;

	public static void setScaleForScreen(Activity activity, int viewLength) {
		// This is the true base scale
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// A 480-pixel view gives 1.5, and an 800-pixel view gives 2.5.
		float f = (viewLength / 480f) * 1.5f;

		// Dividing by density keeps drawn size tied to the view; for example, 800 pixels at
		// density 2 gives 2.5 / 2 = 1.25.
		scale = f / metrics.density;
	}

	public static void setResources(Resources r) {
		Sprites.r = r;
	}

	/**
	 * The order is: center on the origin, scale, rotate, then move to (centerX, centerY). Scaling
	 * after rotating would stretch along screen axes instead of bitmap axes when rangeX and
	 * rangeY differ.
	 */
	public static void drawCentered(Canvas canvas, float centerX, float centerY, float rangeX, float rangeY, float degrees, int id) {
		Bitmap b = getBitmap(id);
		// A missing bitmap is logged and the draw is skipped instead of failing.
		if (b != null) {
			float w = b.getWidth(), h = b.getHeight();
			matrix.reset();
			matrix.postTranslate(-w * 0.5f, -h * 0.5f); // move it to the center
			// Ranges are relative to the bitmap size; range 1 at scale 1.25 draws the bitmap 1.25
			// times its pixel size.
			matrix.postScale(scale * rangeX, scale * rangeY);
			matrix.postRotate(degrees);
			matrix.postTranslate(centerX, centerY);
			canvas.drawBitmap(b, matrix, plainPaint);
		} else {
			Log.e("ERR", "Failed in CenteredDraw(), b is null");
		}
	}

	/**
	 * Uses the same transform as drawCentered but draws through the shared paint with the given
	 * alpha, 0 to 255.
	 */
	public static void drawCenteredAlpha(Canvas canvas, float centerX, float centerY, float rangeX, float rangeY, float degrees, int id, int alpha) {
		Bitmap b = getBitmap(id);
		if (b != null) {
			float w = b.getWidth(), h = b.getHeight();
			matrix.reset();
			matrix.postTranslate(-w * 0.5f, -h * 0.5f); // move it to the center
			matrix.postScale(scale * rangeX, scale * rangeY);
			matrix.postRotate(degrees);
			matrix.postTranslate(centerX, centerY);
			paint.setAlpha(alpha);
			canvas.drawBitmap(b, matrix, paint);
		} else {
			Log.e("ERR", "Failed in CenteredDraw(), b is null");
		}
	}

}
