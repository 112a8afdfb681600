/*
 * Routes a sticker selection in EditFragment to a sub-screen by the sticker's type. Text stickers
 * are checked first and open screen 1, and aspect-locked stickers open screen 4; either one
 * becomes the fragment's current sticker. Anything else, including a null selection, opens screen
 * 0 and leaves the current sticker unchanged. All other sticker events are ignored.
 */
package app.crop.ui;

import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;
import app.sticker.motion.StickerListener;
import app.sticker.motion.TextSticker;

/**
 * callback implementation on sticker selected/unselected on EditFragment
 */
public class StickerSelectionListener implements StickerListener {

    public final EditFragment fragment;

    public StickerSelectionListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(Sticker sticker) {
        if (sticker instanceof TextSticker) {

            // The menu resets to 0 only when a different sticker is chosen, so selecting the same
            // sticker again keeps the open menu.
            if (fragment.sticker != sticker) {
                fragment.currentMenu = 0;
            }
            fragment.sticker = sticker;
            fragment.showFragment(1);

        } else if (sticker instanceof AspectLockedSticker) {

            if (fragment.sticker != sticker) {
                fragment.currentMenu = 0;
            }
            fragment.sticker = sticker;
            fragment.showFragment(4);

        } else {
            fragment.showFragment(0);
        }
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {

    }

    @Override
    public void onStickerAdded(Sticker sticker) {

    }

    @Override
    public void onStickerClicked(Sticker sticker) {

    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {

    }

    @Override
    public void onStickerDeleted(Sticker sticker) {

    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {

    }
}
