package app.sticker.motion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One item on a StickerView. It draws itself in its own box (0, 0, getWidth(), getHeight()),
 * and matrix places that box on the canvas (move, turn, scale).
 */
public abstract class Sticker {
    public Matrix matrix = new Matrix();
    public Drawable drawable;
    public Context context;

    public Sticker(Context context) {
        this.context = context;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own box; the canvas already holds the matrix. */
    public abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        synchronized (matrix) {
            canvas.concat(matrix);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** The four corners on the canvas: x0, y0, x1, y1, x2, y2, x3, y3 (clockwise from top left). */
    public float[] getMappedCorners() {
        float[] pts = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    /** The smallest upright rectangle holding the sticker on the canvas. */
    public RectF getMappedBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    public float[] getMappedCenter() {
        float[] pt = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pt);
        return pt;
    }

    /** True when the canvas point x, y lies on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[0] <= getWidth() && pt[1] >= 0 && pt[1] <= getHeight();
    }

    /** The turn held by the matrix, in degrees. */
    public float getAngle() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }
}
