package game.tap;

import android.content.Intent;
import android.view.View;

/**
 * Opens ManualActivity from the song chooser when clicked, started for a result with request code
 * 0 through the held activity.
 */
class ManualClickListener implements View.OnClickListener {

    final ChooseSongActivity activity;

    ManualClickListener(ChooseSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ManualActivity.class);

        activity.startActivityForResult(intent, 0);
    }
}
