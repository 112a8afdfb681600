/*
 * Runs just before the edit fragment's sticker view draws. It restores the fragment's stickers,
 * dismisses the activity's loading dialog if it is showing, and then unregisters itself so it acts
 * only once.
 */
package app.crop.ui;

import android.app.Dialog;
import android.view.ViewTreeObserver;

public class CropPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final EditFragment fragment;


    public CropPreDrawListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        EditFragment.restoreStickers(fragment);

        Dialog dialog = fragment.activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            fragment.activity.loadingDialog.dismiss();
        }

        // Only a live observer accepts removal, so a dead one is skipped.
        if (EditFragment.getStickerView(fragment).getViewTreeObserver().isAlive()) {
            EditFragment.getStickerView(fragment).getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Returning true lets this frame draw.
        return true;
    }
}
