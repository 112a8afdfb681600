package app.crop.ui;

import app.editor.task.RefreshTask;
import app.editor.task.SaveImagesTask;
import storyart.instastory.featured.storymaker.View.ActivityMain;

/**
 * Carries out the choices of SaveStoryDialog for the story screen it was opened from.
 */
public class SelectPresenter implements SaveStoryDialog.SaveDialogListener {
    public final StoryFragment storyFragment;

    public SelectPresenter(StoryFragment storyFragment) {
        this.storyFragment = storyFragment;
    }

    /**
     * Close: the dialog dismisses itself, nothing is saved.
     */
    public void onDismiss() {
    }

    /**
     * Save as story: a negative index writes every page.
     */
    public void loadStickers() {
        ActivityMain activity = StoryFragment.getActivity(storyFragment);
        new SaveImagesTask(-1, activity.stickerViews, activity.pageName, activity, new SavedImagesListener(this)).execute();
    }

    /**
     * Save as draft: writes the draft and reads it back behind the save dialog.
     */
    public void saveDraft() {
        new RefreshTask(new SaveRefreshHost(this)).execute();
    }
}
