/*
 * Shows the activity's story pages in a swipeable pager with a row of position dots, and routes
 * the edit, preview, save, back and add-template buttons. onCreateView binds the views, fills the
 * pager through updateViewPage, then sets button visibility through updateEmptyState. Both of
 * those methods read the fragment's own copy of the page list, so updateViewPage has to run first.
 * Button actions check the activity's stickerViews directly and hand navigation to the activity's
 * showScreen. Static accessors give other code that holds a fragment reference access to its
 * fields; DotPageListener and SelectPresenter are each handed this fragment.
 */
package app.crop.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StickerPagerAdapter;
import app.story.templates.StoryTemplates;
import app.story.maker.core.transformer.StoryPageTransformer;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class StoryFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView by casting the host activity and null before that; every click path
     * dereferences it.
     */
    public ActivityMain activity;
    public View backButton;
    /**
     * Stays null until showSaveDialog builds it.
     */
    public Dialog dialog_save;
    public View editButton;
    public View previewButton;
    public View saveButton;
    public LinearLayout dotLayout;
    /**
     * Holds one dot per page, in the same order as views; rebuilt on every updateViewPage call.
     */
    public List<ImageView> dotList;
    public View emptyView;
    public View templateButton;
    public ViewPager viewPager;
    /**
     * The fragment's own copy of activity.stickerViews, refreshed only by updateViewPage; the
     * adapter and updateEmptyState read this copy, not the activity's list.
     */
    public List<StickerView> views;
    public StickerPagerAdapter viewpagerAdapter;

    /**
     * Copies the activity's pages, installs a fresh adapter and transformer, and rebuilds the dot
     * row; each call also registers another DotPageListener on the pager. For example, 3 sticker
     * views give 3 unselected dots, and then dot 0 is switched to the selected drawable.
     */
    public final void updateViewPage() {
        this.views.clear();
        this.views.addAll(this.activity.stickerViews);
        this.viewpagerAdapter = new StickerPagerAdapter(this.activity, this.views);
        this.viewPager.setAdapter(this.viewpagerAdapter);
        this.viewPager.setPageTransformer(true, new StoryPageTransformer());
        this.viewPager.addOnPageChangeListener(new DotPageListener(this));
        this.dotList = new ArrayList();
        // Removing the old dots keeps a second call from appending a new row after the previous
        // one.
        if (this.dotLayout.getChildCount() > 0) {
            this.dotLayout.removeAllViews();
        }

        ImageView imageView;
        LinearLayout.LayoutParams layoutParams;
        for(int i = 0; i < this.views.size(); ++i) {
            imageView = new ImageView(this.activity);
            imageView.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.non_select_item_dot));
            this.dotList.add(imageView);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are 4dp on the left and 4dp on the bottom, with 0 on top and right, so
            // the left margin is what spaces the dots apart.
            layoutParams.setMargins(StoryTemplates.dpToPx(4.0F), StoryTemplates.dpToPx(0.0F), StoryTemplates.dpToPx(0.0F), StoryTemplates.dpToPx(4.0F));
            this.dotLayout.addView(imageView, layoutParams);
        }

        // Without this guard, get(0) on an empty dot list would throw IndexOutOfBoundsException.
        if (this.views.size() > 0) {
            this.dotList.get(0).setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.select_item_dot));
        }

    }

    /**
     * These static accessors return fields as they are, so any of them can be null before
     * onCreateView or showSaveDialog has run.
     */
    public static ActivityMain getActivity(StoryFragment fragment) {
        return fragment.activity;
    }

    public static List getDotViews(StoryFragment fragment) {
        return fragment.dotList;
    }

    public static ViewPager getViewPager(StoryFragment fragment) {
        return fragment.viewPager;
    }

    public static Dialog getSaveDialog(StoryFragment fragment) {
        return fragment.dialog_save;
    }

    /**
     * This only builds dialog_save; nothing here shows it.
     */
    public static void triggerSaveDialog(StoryFragment fragment) {
        fragment.showSaveDialog();
    }

    /**
     * With no pages, emptyView is shown and the save, preview and edit buttons become INVISIBLE,
     * which keeps their layout space. Otherwise emptyView is GONE and the buttons are VISIBLE.
     */
    public final void updateEmptyState() {
        // Buttons stay VISIBLE unless there are no pages.
        int visibility = View.VISIBLE;
        if (this.views.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
            visibility = View.INVISIBLE;
        }

        this.saveButton.setVisibility(visibility);
        this.previewButton.setVisibility(visibility);
        this.editButton.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.story_Edit: {
                // Marks the session as editing an existing story and records the page on view, so
                // the editor starts from that index.
                if (this.activity.stickerViews.size() > 0) {
                    this.activity.isNewStory = false;
                    this.activity.currentIndex = this.viewPager.getCurrentItem();
                    this.activity.showScreen(3);
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.empty_pace), Toast.LENGTH_SHORT).show();
                }
            }
            return;
            case R.id.story_back:
                // With pages present, the activity's exit dialog is shown; with none, it exits
                // directly.
                if (this.activity.stickerViews.size() > 0) {
                    this.activity.showExitDialog();
                } else {
                    this.activity.exit();
                }
                break;
            case R.id.story_addTemplate:
                this.activity.showScreen(2);
                break;
            case R.id.story_preview:
                // Preview needs at least one page; otherwise a toast is shown and nothing else
                // happens.
                if (this.activity.stickerViews.size() <= 0) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.empty_pace), Toast.LENGTH_SHORT).show();
                    return;
                }

                this.activity.currentIndex = this.viewPager.getCurrentItem();
                this.activity.showScreen(4);
                break;
            case R.id.story_save:
                // The save dialog is non-cancelable, so back presses and outside touches do not
                // dismiss it. It is added by tag "dialog_save" with a SelectPresenter wrapping
                // this fragment, and this case then falls into the empty default.
                if (this.activity.stickerViews.size() > 0) {
                    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                    DialogFragment saveDialog = new SaveStoryDialog(new SelectPresenter(this));
                    saveDialog.setCancelable(false);
                    saveDialog.setShowsDialog(true);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(saveDialog, "dialog_save");
                    transaction.commit();
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.empty_pace), Toast.LENGTH_SHORT).show();
                }
            default:
        }
    }

    /**
     * Builds the save dialog but does not show it. The window gets a transparent background and
     * no title.
     */
    public final void showSaveDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
        dialog.setView(this.requireActivity().getLayoutInflater().inflate(R.layout.dialog_save_history, null));
        this.dialog_save = dialog.create();
        // The window is checked first because getWindow() may return null, and the background and
        // title changes both need it.
        if (this.dialog_save != null && this.dialog_save.getWindow() != null) {
            this.dialog_save.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.dialog_save.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.frament_story, group, false);
        this.activity = (ActivityMain)this.getActivity();
        // With no host activity the inflated view is discarded and null is returned, leaving every
        // field unset.
        if (this.activity == null) {
            return null;
        } else {
            this.viewPager = view.findViewById(R.id.photo_story_page);
            this.dotLayout = view.findViewById(R.id.viewPageCountDot);
            // The list must exist before updateViewPage, which clears it and refills it.
            this.views = new ArrayList();
            this.updateViewPage();
            this.emptyView = view.findViewById(R.id.emptyView);
            // The scale animation runs on the add-template button before its reference is stored;
            // it is the same view.
            Animation scaleAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.scale);
            view.findViewById(R.id.story_addTemplate).startAnimation(scaleAnimation);
            this.templateButton = view.findViewById(R.id.story_addTemplate);
            this.backButton = view.findViewById(R.id.story_back);
            this.saveButton = view.findViewById(R.id.story_save);
            this.previewButton = view.findViewById(R.id.story_preview);
            this.editButton = view.findViewById(R.id.story_Edit);
            this.editButton.setOnClickListener(this);
            this.saveButton.setOnClickListener(this);
            this.previewButton.setOnClickListener(this);
            this.backButton.setOnClickListener(this);
            this.templateButton.setOnClickListener(this);
            // Runs last because it needs emptyView and all three buttons already bound.
            this.updateEmptyState();
            return view;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
