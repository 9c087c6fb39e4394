/*
 * Opens SongMenuActivity with the song key "struggle" on a click, using request code 55; the song
 * menu builds its Song from this "song" extra.
 */
package game.tap;

import android.content.Intent;
import android.view.View;

class ChooseStruggleClickListener implements View.OnClickListener {

    final ChooseSongActivity activity;

    ChooseStruggleClickListener(ChooseSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), SongMenuActivity.class);
        intent.putExtra("song", "struggle");
        activity.startActivityForResult(intent, 55);
    }
}
