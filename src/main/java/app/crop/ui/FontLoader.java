package app.crop.ui;

import android.graphics.Typeface;

import app.editor.task.ProcessTask;
import storyart.instastory.featured.storymaker.View.ActivityMain;

/**
 * Loads the bundled fonts into the activity's typeface list.
 */
public class FontLoader implements ProcessTask.ProcessCallback {

    public final ActivityMain activity;

    public FontLoader(ActivityMain activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void loadFonts() {
        // Fonts are stored as assets font/0.ttf to font/60.ttf.
        for (int i = 0; i <= 60; ++i) {
            // The bound is inclusive, so 61 typefaces are appended. List position equals the font
            // file number only if the list starts empty.
            Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "font/" + i + ".ttf");
            this.activity.typefaces.add(typeface);
        }
    }

    @Override
    public void onLoadComplete() {
    }
}
