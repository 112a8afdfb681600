/*
 * Dialog that offers the save choices for a story: photo, story, draft, or close. Its window setup
 * matches the text dialog: transparent, untitled and animated, and in onResume sized to 90% of the
 * display width and centered. Every button handler casts the callback to SelectPresenter, so
 * passing any other SaveDialogListener throws ClassCastException on the first click. The photo
 * button starts a SaveImagesTask over the activity's sticker views and page name, using the
 * ViewPager's current item as the index. The other buttons call the presenter's onDismiss,
 * loadStickers or saveDraft, and every branch dismisses the dialog.
 */
package app.crop.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.editor.task.SaveImagesTask;
import app.sticker.motion.Sticker;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class SaveStoryDialog extends DialogFragment
		implements View.OnClickListener {
	interface SaveDialogListener {
	}

	public ActivityMain activity;
	public SaveDialogListener callback;

	@Override
	public void onResume(){
		// Lifecycle bookkeeping normally done by the superclass.
		super.onResume();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		if (getActivity()!=null) {
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		}
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		// For example, a width of 720 px gives 648 px; with no activity the metrics stay at zero,
		// so the width becomes 0.
		int dialogWidth = (int) (width * 0.9);

		Window window = getDialog().getWindow();
		if(window != null) {
			window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_save_story, container,
				false);

		// The host must be an ActivityMain, since the cast is not checked.
		activity = (ActivityMain) getActivity();
		if (getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		}
		view.findViewById(R.id.dialog_save_close).setOnClickListener(SaveStoryDialog.this);
		view.findViewById(R.id.dialog_save_photo).setOnClickListener(SaveStoryDialog.this);
		view.findViewById(R.id.dialog_save_story).setOnClickListener(SaveStoryDialog.this);
		view.findViewById(R.id.dialog_save_draft).setOnClickListener(SaveStoryDialog.this);
		Sticker sticker = activity.editFragment.sticker;

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}


	/**
	 * The listener must actually be a SelectPresenter, because onClick casts it before use.
	 */
	public SaveStoryDialog(SaveDialogListener callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.dialog_save_photo:
				SelectPresenter p =(SelectPresenter)callback;
				int index =StoryFragment.getViewPager(p.storyFragment).getCurrentItem() ;
				SaveImagesTask asyn = new SaveImagesTask(index,
						StoryFragment.getActivity(p.storyFragment).stickerViews, StoryFragment.getActivity(p.storyFragment).pageName,StoryFragment.getActivity(p.storyFragment), new SavedImagesListener(p));
				// The dialog is dismissed as soon as execute returns; the task reports to a
				// SavedImagesListener that holds the presenter.
				asyn.execute();
				dismiss();
				break;
			case R.id.dialog_save_close:
			SelectPresenter p2 = (SelectPresenter)callback;
			// The presenter's onDismiss runs before the dialog itself is dismissed.
			p2.onDismiss();
				dismiss();
				break;
			case R.id.dialog_save_story:

				SelectPresenter p3 = (SelectPresenter)callback;
				// The presenter does the story save and the dialog closes right after.
				p3.loadStickers();

				dismiss();
				break;
			case R.id.dialog_save_draft:
				SelectPresenter p4 = (SelectPresenter)callback;
				p4.saveDraft();
				dismiss();
				break;
		}

	}
}
