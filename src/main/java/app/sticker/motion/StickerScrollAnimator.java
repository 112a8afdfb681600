/*
 * Runnable that shifts a StickerView's current sticker vertically by the view's scroll distance.
 * It translates the sticker's matrix piece by piece under a lock on that matrix. After each piece
 * it hands a ViewInvalidator to the host activity's UI thread.
 */
package app.sticker.motion;

import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;

public class StickerScrollAnimator implements Runnable {
    public final StickerView stickerView;

    public StickerScrollAnimator(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    // Moves the current sticker in 30 steps, redrawing the view after each step
    @Override
    public void run() {
        // For example, a distance of 300 moves the sticker 10 per step.
        float scrollValue = StickerView.getScrollDistance(this.stickerView) / 30;
        for (int i = 0; i < 30; i++) {
            // Read again at each step, so if the current sticker becomes null, the remaining steps
            // skip the move.
            Sticker sticker = this.stickerView.currentSticker;
            if (sticker != null) {
                synchronized (sticker.matrix) {
                    sticker.matrix.postTranslate(0.0f, scrollValue);
                }
            }
            try {
                // If the sleep is interrupted, that step's redraw is skipped and the loop
                // continues. The host context must be an ActivityMain for the cast.
                Thread.sleep(10);
                ((ActivityMain) StickerView.getHostContext(this.stickerView)).runOnUiThread(new ViewInvalidator(this));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
