// Stands in for uCrop's GestureCropImageView (com.yalantis.ucrop.view.GestureCropImageView): shows the
// image covering the overlay's frame, a drag moves it, a pinch scales it, and cropAndSaveImage writes
// what lies in the frame to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends ImageView {
    public Bitmap bitmap;
    public Uri outputUri;
    /** The overlay's frame, in this view's coordinates. */
    public final RectF cropRect = new RectF();
    public TransformImageView.TransformImageListener listener;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX = Float.NaN, lastY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                if (listener != null) listener.onScale(scale());
                return true;
            }
        });
    }

    /** Decodes the input through the ContentResolver; the crop is later written to out. */
    public void setImageUri(Uri in, Uri out) throws Exception {
        outputUri = out;
        try (InputStream stream = getContext().getContentResolver().openInputStream(in)) {
            Bitmap decoded = BitmapFactory.decodeStream(stream);
            if (decoded == null) throw new IOException("Cannot decode " + in);
            bitmap = decoded;
        } catch (Exception e) {
            if (listener != null) listener.onLoadFailure(e);
            throw e;
        }
        setImageBitmap(bitmap);
        fit();
    }

    public void setTransformImageListener(TransformImageView.TransformImageListener listener) {
        this.listener = listener;
    }

    /** Called by the overlay when its frame changes: the image is fitted to it again. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        fit();
    }

    /** Scales the image to cover the frame, centered on it. */
    private void fit() {
        Drawable d = getDrawable();
        if (d == null || cropRect.isEmpty()) return;
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        float s = Math.max(cropRect.width() / w, cropRect.height() / h);
        matrix.setScale(s, s);
        matrix.postTranslate(cropRect.centerX() - w * s / 2, cropRect.centerY() - h * s / 2);
        setImageMatrix(matrix);
        if (listener != null) listener.onScale(s);
    }

    private float scale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1) {
            if (!Float.isNaN(lastX)) {
                matrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                setImageMatrix(matrix);
            }
            lastX = ev.getX();
            lastY = ev.getY();
        } else if (action == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
        } else {
            // Another finger or the end of the gesture: the next one-finger move starts afresh.
            lastX = Float.NaN;
        }
        return true;
    }

    /** Writes the part of the image inside the frame to the output Uri and reports it to the callback. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        Bitmap cropped;
        try {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            RectF r = new RectF(cropRect);
            inverse.mapRect(r);
            // Drawable units to bitmap pixels (they differ when the densities differ).
            float k = bitmap.getWidth() / (float) getDrawable().getIntrinsicWidth();
            int left = clamp(r.left * k, bitmap.getWidth()), right = clamp(r.right * k, bitmap.getWidth());
            int top = clamp(r.top * k, bitmap.getHeight()), bottom = clamp(r.bottom * k, bitmap.getHeight());
            cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            OutputStream out = "file".equals(outputUri.getScheme())
                    ? new FileOutputStream(outputUri.getPath())
                    : getContext().getContentResolver().openOutputStream(outputUri);
            try {
                if (!cropped.compress(format, quality, out)) throw new IOException("Cannot write " + outputUri);
            } finally {
                out.close();
            }
        } catch (Throwable t) {
            callback.onCropFailure(t);
            return;
        }
        callback.onBitmapCropped(outputUri, cropped.getWidth(), cropped.getHeight());
    }

    private static int clamp(float v, int max) {
        return Math.max(0, Math.min(max, Math.round(v)));
    }
}
