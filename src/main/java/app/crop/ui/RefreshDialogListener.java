/*
 * Negative-button handler of the delete-draft dialog. It refreshes list visibility on the start
 * activity, reached through the swipe callback, then dismisses the dialog.
 */
package app.crop.ui;

import android.content.DialogInterface;

import storyart.instastory.featured.storymaker.View.ActivityStart;

public class RefreshDialogListener implements DialogInterface.OnClickListener {


    public final ActivityStart.ProjectDeleteListener callback;

    @Override
    public void onClick(DialogInterface d, int id) {
        ((SwipeDeleteListener) callback).holder.app.updateListVisibility();
        d.dismiss();
    }

    public RefreshDialogListener(ActivityStart activityStart, ActivityStart.ProjectDeleteListener callback) {
        this.callback = callback;
    }

}
