/*
 * Wraps a state save followed by a state load of the story fragment's activity in an AsyncTask.
 * The fragment's save dialog is shown before the work starts and dismissed after it ends.
 */
package app.editor.task;

import android.os.AsyncTask;

import app.crop.ui.SaveRefreshHost;
import app.crop.ui.StoryFragment;

/**
 * The host must be a SaveRefreshHost. Activity state is saved and then reloaded in the background
 * behind the save dialog.
 */
public class RefreshTask extends AsyncTask<Void, Void, Void> {

    public RefreshHost host;

    public interface RefreshHost {
    }

    public RefreshTask(RefreshHost host) {
        this.host = host;
    }

   @Override
    public Void doInBackground(Void... voids) {

        // Runs on the worker thread, with the save strictly before the load.
        StoryFragment.getActivity(((SaveRefreshHost)host).presenter.storyFragment).saveState();

        StoryFragment.getActivity(((SaveRefreshHost)host).presenter.storyFragment).loadState();

        return null;

    }

    @Override
    public void onPreExecute() {

        // The dialog is created on first use through triggerSaveDialog and reused afterwards, so
        // the show call below relies on that call setting it.
        if (StoryFragment.getSaveDialog(((SaveRefreshHost)host).presenter.storyFragment) == null) {
            StoryFragment.triggerSaveDialog(((SaveRefreshHost)host).presenter.storyFragment);
        }

        StoryFragment.getSaveDialog(((SaveRefreshHost)host).presenter.storyFragment).show();
    }

    @Override
    public void onPostExecute(Void aVoid) {

        // Guarded, so a missing dialog skips the dismiss instead of throwing.
        if (StoryFragment.getSaveDialog(((SaveRefreshHost)host).presenter.storyFragment) != null) {
            StoryFragment.getSaveDialog(((SaveRefreshHost)host).presenter.storyFragment).dismiss();
        }

    }
}
