/*
 * Color-picker callback that only holds its ColorPickerOpener, so the OK handler can reach the
 * background fragment.
 */
package app.crop.ui;

import app.story.colorpicker.ColorPickerDialog;

public class ColorPickerCallback implements ColorPickerDialog.OnColorSelectedListener {
    public final ColorPickerOpener listener;

    public ColorPickerCallback(ColorPickerOpener listener) {
        this.listener = listener;

    }

    }
