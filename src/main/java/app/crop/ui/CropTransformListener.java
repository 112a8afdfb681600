/*
 * Listener for uCrop's TransformImageView that keeps a reference to its CropFragment. Its rotate,
 * scale and load-failure callbacks have empty bodies.
 */
package app.crop.ui;

import com.yalantis.ucrop.view.TransformImageView;

public class CropTransformListener implements TransformImageView.TransformImageListener {
    public final CropFragment listener;

    public CropTransformListener(CropFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onRotate(float progressValue) {

    }

    @Override
    public void onLoadFailure(Exception exc) {

    }

    @Override
    public void onScale(float progressValue) {

    }

}
