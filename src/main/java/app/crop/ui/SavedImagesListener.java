/*
 * Hooked to SaveImagesTask by SelectPresenter.loadStickers. When the files come back, it builds a
 * ViewPager over them with SavedPagerAdapter and shows that pager in a plain Dialog on the story
 * fragment's activity.
 */
package app.crop.ui;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

import app.adapter.SavedPagerAdapter;
import app.editor.task.SaveImagesTask;
import storyart.instastory.featured.storymaker.View.ActivityMain;

/**
 * Shows the written images, one per page, in a pager once SaveImagesTask is done.
 */
public class SavedImagesListener implements SaveImagesTask.SaveResultListener {
    public final SelectPresenter presenter;

    public SavedImagesListener(SelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onImagesSaved(ArrayList<File> savedFiles) {
        // The activity is reached through the presenter's story fragment, since the listener holds
        // no context of its own.
        ActivityMain activity = StoryFragment.getActivity(presenter.storyFragment);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new SavedPagerAdapter(activity, savedFiles));
        Dialog dialog = new Dialog(activity);
        // MATCH_PARENT in both directions makes the pager fill the dialog's window.
        dialog.setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
