package app.crop.ui;

import app.adapter.MiniTextColorAdapter;

/**
 * Colour list listener of the image panel; MiniTextColorAdapter reaches the edit canvas through
 * owner.
 */
public class ImageColorListener implements MiniTextColorAdapter.MiniTextColorListener {
    public final SelectImgFragment owner;

    public ImageColorListener(SelectImgFragment owner) {
        this.owner = owner;
    }
}
