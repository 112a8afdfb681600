package app.sticker.motion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * An image sticker (placeholder, icon, photo or template art): its drawable drawn into
 * (0, 0, width, height), with its alpha, tinted with color when color is not 0.
 */
public class AspectLockedSticker extends Sticker {
    public int width;
    public int height;
    /** The photo is cropped to this sticker's ratio when set. */
    public boolean lockAspect = true;
    public int shape = 10;          // 10 = no shape, a plain rectangle
    public int border;
    public int orientation;
    public int color;               // 0 = no tint
    public int colorPosition = -1;
    public boolean fromBitmap;
    public boolean isIcon;
    public int iconResId;
    public int alpha = 255;
    public boolean editable = true;

    public AspectLockedSticker(Drawable drawable, Context context) {
        super(context);
        this.drawable = drawable;
        width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200;
        height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 200;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** A locked sticker keeps its drawable (its own image, or not editable): the placeholder swaps skip it. */
    public boolean isLocked() {
        return fromBitmap || !editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** Shows the preview placeholder in the sticker's place and size. */
    public void setPreviewDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (drawable == null) return;
        // A layer of its own keeps alpha and tint off the drawable, which may share its state.
        canvas.saveLayerAlpha(0, 0, width, height, alpha);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        if (color != 0) canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        canvas.restore();
    }
}
