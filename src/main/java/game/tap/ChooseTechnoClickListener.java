/*
 * Opens SongMenuActivity with the song key "techno1" on a click, using request code 55; the song
 * menu builds its Song from this "song" extra.
 */
package game.tap;

import android.content.Intent;
import android.view.View;

class ChooseTechnoClickListener implements View.OnClickListener {

    final ChooseSongActivity activity;

    ChooseTechnoClickListener(ChooseSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), SongMenuActivity.class);
        intent.putExtra("song", "techno1");
        activity.startActivityForResult(intent, 55);
    }
}
