/*
 * Dialog for typing or editing the text of the editor's currently selected sticker. onCreateView
 * inflates the layout and strips the window's title and background. When the current sticker is a
 * TextSticker with non-null text, it also pre-fills the input and puts the cursor at the end.
 * Tapping add writes the input into that TextSticker, re-lays it out and redraws the StickerView,
 * then falls into the close path. The close path clears the color filter on the owner's edit-text
 * button and dismisses the dialog. onResume sizes the window to 90% of the display width,
 * centered, with its height wrapping the content.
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
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.sticker.motion.Sticker;
import app.sticker.motion.TextSticker;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class EditTextDialog  extends DialogFragment
		implements View.OnClickListener {
	public ActivityMain activity;
	public EditText textInput;
	public OwnerCallback callback;

	interface OwnerCallback {

	}

	/**
	 * The callback is later cast to TextDialogCallback to find the owner whose edit-text button is
	 * reset.
	 */
	public EditTextDialog(OwnerCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDestroyView() {
		// Lifecycle bookkeeping normally done by the superclass.
		super.onDestroyView();
		// The callback must be a TextDialogCallback, or this cast throws ClassCastException. The
		// filter is cleared here as well as in onClick.
		final ImageView imgView = TextEditFragment.getEditTextButton(((TextDialogCallback) callback).owner);
		imgView.setColorFilter(null);
	}

	@Override
	public void onResume() {
		// Lifecycle bookkeeping normally done by the superclass.
		super.onResume();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		// When getActivity() is null, the metrics keep their zero defaults, so dialogWidth comes out as 0.
		if (getActivity() != null) {
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		}
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		// For example, a display 1080 px wide gives (int)(1080 * 0.9) = 972 px.
		int dialogWidth = (int) (width * 0.9);

		Window window = getDialog().getWindow();
		if (window != null) {
			window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_add_text, container,
				false);

		// The host must be an ActivityMain; it is used below to reach the editFragment's
		// StickerView.
		activity = (ActivityMain) getActivity();
		if (getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Window features have to be requested before the dialog's content is set, which is
			// why this is done in onCreateView.
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		}
		view.findViewById(R.id.dialog_save_close).setOnClickListener(this);
		view.findViewById(R.id.addText_add).setOnClickListener(this);
		textInput = view.findViewById(R.id.addText_content);
		Sticker sticker=activity.editFragment.stickerView.getCurrentSticker();
		List<File> projects = new ArrayList();
		File oldProjectsFolder = new File(getContext().getFilesDir(),"STORY_PROJECTS_OLD_FILEFOLDER");
		c.d.b.c.k.C.a(getContext().getFilesDir());

		// Only a TextSticker is pre-filled; any other sticker, or no sticker, leaves the input
		// empty, and so does null text.
		if(sticker instanceof TextSticker){
			String s = ((TextSticker) sticker).text;
			if(s!=null){
				((EditText)view.findViewById(R.id.addText_content)).setText(s);
				((EditText)view.findViewById(R.id.addText_content)).setSelection(s.length());
			}

		}

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.addText_add:
				// The text is read at tap time, and an empty string is written back as well.
				String text = textInput.getText().toString();
				Sticker sticker =  activity.editFragment.stickerView.getCurrentSticker();
				// If the current sticker is not a TextSticker, nothing is changed, but the dialog
				// still closes through the next case.
				if (sticker instanceof TextSticker) {
					((TextSticker) sticker).text=text;
					((TextSticker) sticker).updateLayout();
					// The redraw follows updateLayout so that the view shows the layout built for
					// the new text.
					activity.editFragment.stickerView.invalidate();
				}
				// Falls through: adding the text also closes the dialog.

			case R.id.dialog_save_close:
				// The color filter on the owner's edit-text button is removed before dismissing;
				// onDestroyView does the same.
				final ImageView imgView = TextEditFragment.getEditTextButton(((TextDialogCallback) callback).owner);
				imgView.setColorFilter(null);
				dismiss();
		}
	}
}
