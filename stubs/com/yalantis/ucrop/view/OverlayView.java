// Stands in for uCrop's OverlayView (com.yalantis.ucrop.view.OverlayView): the crop frame, centered,
// the largest rect of the target ratio (the whole view in freestyle mode 1), drawn over a darkened outside.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    /** Width / height of the frame; 0 or less gives the whole view. */
    public float targetRatio;
    /** 1: the frame is the whole view. */
    public int freestyleMode;
    public final RectF frame = new RectF();
    /** Told the frame whenever it changes. */
    public GestureCropImageView cropImage;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTargetAspectRatio(float ratio) {
        targetRatio = ratio;
        updateFrame();
    }

    public void setFreestyleCropMode(int mode) {
        freestyleMode = mode;
        updateFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    private void updateFrame() {
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float fw = w, fh = h;
        if (freestyleMode != 1 && targetRatio > 0) {
            if (w / h > targetRatio) fw = h * targetRatio;
            else fh = w / targetRatio;
        }
        frame.set(left + (w - fw) / 2, top + (h - fh) / 2, left + (w + fw) / 2, top + (h + fh) / 2);
        invalidate();
        if (cropImage != null) cropImage.setCropRect(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipOutRect(frame);
        canvas.drawColor(0x8C000000);
        canvas.restore();
        canvas.drawRect(frame, border);
    }
}
