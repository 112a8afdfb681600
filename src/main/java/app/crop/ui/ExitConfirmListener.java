/*
 * Dialog click handler that exits through the activity's exit() whichever button is pressed, since
 * the which argument is ignored.
 */
package app.crop.ui;

import android.content.DialogInterface;

import storyart.instastory.featured.storymaker.View.ActivityMain;

/**
 * Dialog button listener that exits through the activity.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;

    public ExitConfirmListener(ActivityMain activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Exit is delegated entirely to the activity.
        this.activity.exit();
    }
}
