/*
 * Opens the background color picker. The ColorPickerDialog is created on the first click, starting
 * at white, kept in the fragment's colorDialog field, and reused on later clicks.
 */
package app.crop.ui;

import android.graphics.Color;
import android.view.View;

import app.story.colorpicker.ColorPickerDialog;

public class ColorPickerOpener implements View.OnClickListener {

    public final BackgroundFragment fragment;
    public ColorPickerOpener(BackgroundFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.colorDialog == null) {
            fragment.colorDialog=new ColorPickerDialog(fragment.activity, Color.WHITE,new ColorPickerCallback(this));

        }
        fragment.colorDialog.show();
    }
}
