/*
 * Dialog button handler whose only action is to dismiss the dialog it belongs to, whichever button
 * is pressed.
 */
package app.crop.ui;

import android.content.DialogInterface;

import storyart.instastory.featured.storymaker.View.ActivityMain;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(ActivityMain activityMain) {}

    @Override
    public void onClick(DialogInterface d, int id) {
        d.dismiss();
    }
}
