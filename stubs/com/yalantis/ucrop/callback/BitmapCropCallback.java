// Stands in for com.yalantis.ucrop.callback.BitmapCropCallback: the crop result.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int width, int height);

    void onCropFailure(Throwable error);
}
