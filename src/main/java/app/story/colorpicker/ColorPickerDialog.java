/*
 * AlertDialog that holds a ColorWheelView centered in a full-size RelativeLayout, starting at the
 * given color. OK and Cancel share one ColorDialogClickListener, which reads wheelView and
 * listener when a button is clicked.
 */
package app.story.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {

	public interface OnColorSelectedListener {
	}

	/**
	 * Field initializers run before the constructor body, so this listener exists when setButton
	 * is called below. It only touches wheelView and listener at click time, after both are set.
	 */
	public DialogInterface.OnClickListener clickListener=new ColorDialogClickListener(this);
	public final OnColorSelectedListener listener;
	public ColorWheelView wheelView;

	public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
		super(context);
		this.listener = listener;

		RelativeLayout layout = new RelativeLayout(context);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		wheelView = new ColorWheelView(context);
		// setColor converts the int color into the view's HSV array.
		wheelView.setColor(initialColor);
		layout.addView(wheelView, layoutParams);

		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
				clickListener);
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
				clickListener);

		setView(layout);
	}
}
