/*
 * Posted to the UI thread by StickerScrollAnimator; each run invalidates the animator's sticker
 * view so it redraws.
 */
package app.sticker.motion;

public class ViewInvalidator implements Runnable {
    public final StickerScrollAnimator animator;

    public ViewInvalidator(StickerScrollAnimator stickerScrollAnimator) {
        this.animator = stickerScrollAnimator;
    }

    @Override
    public void run() {
        this.animator.stickerView.invalidate();
    }
}
