/*
 * Saves the main activity's state off the main thread behind a save-history dialog, then refreshes
 * the story fragment's pager and empty state. The dialog is inflated from dialog_save_history with
 * a transparent, untitled window on first use. It is cached on the activity and reused by later
 * runs, which only show and dismiss it.
 */
package app.editor.task;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Window;


import app.crop.ui.HistoryDialogHost;

import storyart.instastory.featured.storymaker.View.ActivityMain;

import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * The host must be a HistoryDialogHost. History is saved in the background while a dialog is
 * shown, and then the story pages are refreshed.
 */
public class ShowHistoryDialogTask extends AsyncTask<Void, Void, Void> {

    public DialogHost host;

    public interface DialogHost {
    }

    public ShowHistoryDialogTask(DialogHost host) {
        this.host = host;
    }

    @Override
    public Void doInBackground(Void... voids) {

        ((HistoryDialogHost)host).app.saveState();

        return null;
    }

    @Override
    public void onPreExecute() {
        ActivityMain activity = ((HistoryDialogHost)host).app;
        if (activity.saveHistoryDialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(activity.getLayoutInflater().inflate(R.layout.dialog_save_history, null));
            final Dialog dialog = builder.create();
            // When the window is missing, the dialog is still cached, and the show call below
            // displays it.
            if (dialog.getWindow() != null) {
                // A transparent background, so only the inflated layout is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Requested before the first show, because window features can't be requested
                // after content is added.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
            }
            activity.saveHistoryDialog = dialog;
        }
        ((HistoryDialogHost)host).app.saveHistoryDialog.show();
    }

    @Override
    public void onPostExecute(Void aVoid) {

        ((HistoryDialogHost)host).app.saveHistoryDialog.dismiss();

        // The pager refreshes only when its adapter exists, but the empty state is updated either
        // way.
        if (((HistoryDialogHost)host).app.storyFragment.viewpagerAdapter != null) {
            ((HistoryDialogHost)host).app.storyFragment.updateViewPage();
        }

        ((HistoryDialogHost)host).app.storyFragment.updateEmptyState();
    }
}
