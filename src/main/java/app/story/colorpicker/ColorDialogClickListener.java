/*
 * Handles both buttons of ColorPickerDialog. OK reads the wheel's current color and applies it,
 * with index -1, to the current page's sticker view and to the background fragment's StickerView,
 * then redraws. Cancel dismisses the dialog.
 */
package app.story.colorpicker;

import android.content.DialogInterface;

import app.crop.ui.ColorPickerCallback;

public class ColorDialogClickListener implements DialogInterface.OnClickListener {

	public final ColorPickerDialog dialog;

	public ColorDialogClickListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int button) {
		switch(button) {
			case DialogInterface.BUTTON_POSITIVE:
				int color = dialog.wheelView.getColor();
				// This assumes the dialog's listener is a ColorPickerCallback, and that the chain
				// from opener to fragment to activity is set.
				ColorPickerCallback tyc= (ColorPickerCallback) dialog.listener;
				tyc.listener.fragment.activity.stickerViews
						.get(tyc.listener.fragment.activity.currentIndex).setBgColor(color, -1);
				tyc.listener.fragment.stickerView.setBgColor(color, -1);
				tyc.listener.fragment.stickerView.invalidate();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				dialogInterface.dismiss();
				break;
		}
	}
}
