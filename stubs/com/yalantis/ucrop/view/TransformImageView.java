// Stands in for com.yalantis.ucrop.view.TransformImageView; only its listener is used.
package com.yalantis.ucrop.view;

public class TransformImageView {
    /** Transform listener: rotated, load failed, scaled. */
    public interface TransformImageListener {
        void onRotate(float rotate);

        void onLoadFailure(Exception loadFailure);

        void onScale(float scale);
    }
}
