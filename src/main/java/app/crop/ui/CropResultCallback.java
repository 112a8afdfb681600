/*
 * Handles the two outcomes of a uCrop crop started from CropFragment, reaching the main activity
 * through the fragment. On success it decodes the written file and swaps it into the edit
 * fragment's current sticker.
 */
package app.crop.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Toast;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import app.sticker.motion.AspectLockedSticker;
import storyart.instastory.featured.storymaker.View.ActivityMain;

/**
 * Crop result: the cropped image takes the selected image sticker's place and size, or the
 * person is told that the crop failed. The crop screen closes either way.
 */
public class CropResultCallback implements BitmapCropCallback {
    public final CropFragment listener;
    public CropResultCallback(CropFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int width, int height) {
        ActivityMain activity = CropFragment.getMainActivity(listener);
        // decodeFile returns null for a file it cannot read; the sticker then keeps its old
        // drawable, but the crop screen still closes.
        Bitmap bitmap = BitmapFactory.decodeFile(resultUri.getPath());
        if (bitmap != null && activity.editFragment.sticker instanceof AspectLockedSticker) {
            AspectLockedSticker sticker = (AspectLockedSticker) activity.editFragment.sticker;
            // Only the drawable changes: width and height stay, so the cropped image is scaled
            // into the sticker's old box.
            sticker.setDrawable(new BitmapDrawable(activity.getResources(), bitmap));
            // fromBitmap makes isLocked() true, so the placeholder swaps leave this photo alone.
            sticker.fromBitmap = true;
            // Redraws the canvas so the new image shows at once.
            activity.editFragment.stickerView.invalidate();
        }
        activity.editFragment.closeCrop();
    }

    @Override
    public void onCropFailure(Throwable error) {
        ActivityMain activity = CropFragment.getMainActivity(listener);
        Toast.makeText(activity, "Can not crop this photo", Toast.LENGTH_SHORT).show();
        activity.editFragment.closeCrop();
    }
}
