/*
 * Static shortcuts that build and show a long or short Toast on the given context in one call.
 */
package game.tap;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
	
	public static void showLongToast(String string, Context ctx){
		Toast.makeText(ctx, string, Toast.LENGTH_LONG).show();
	}

	public static void showShortToast(String string, Context ctx){
		Toast.makeText(ctx, string, Toast.LENGTH_SHORT).show();
	}
	
}
