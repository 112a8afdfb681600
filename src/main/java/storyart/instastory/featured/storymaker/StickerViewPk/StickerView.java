package storyart.instastory.featured.storymaker.StickerViewPk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.sticker.motion.Sticker;
import app.sticker.motion.StickerListener;
import app.sticker.motion.StickerScrollAnimator;

/**
 * A story page being edited: stickers drawn in list order over a background colour. A touch
 * selects the topmost sticker under the finger, one finger moves it, two fingers scale and turn
 * it about its centre.
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    public List<Sticker> stickers = new ArrayList<>();
    /** The selected sticker, or null. */
    public Sticker currentSticker;
    public StickerListener listener;
    public int bgColor = Color.WHITE;
    public int bgIndex = -1;        // position in the colour list, -1 = not picked from the list
    public Paint framePaint;

    // touch state
    private int mode = MODE_NONE;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;
    private boolean moved;
    private float startDistance, startAngle;
    private float[] zoomCenter;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
        framePaint.setColor(Color.GRAY);
    }

    public List<Sticker> getStickerViewList() {
        return stickers;
    }

    /** Uses the given list itself, so stickers added here also reach whoever else holds it. */
    public void setStickerList(List<Sticker> list) {
        stickers = list;
        currentSticker = null;
        invalidate();
    }

    public void setBackground(int color, int index) {
        bgColor = color;
        bgIndex = index;
        invalidate();
    }

    public void setBgColor(int color, int index) {
        setBackground(color, index);
    }

    public int getColorBG() {
        return bgColor;
    }

    public int getindexBG() {
        return bgIndex;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setOnSelectionListener(StickerListener listener) {
        this.listener = listener;
    }

    private void add(Sticker sticker) {
        if (stickers.contains(sticker)) return;
        stickers.add(sticker);
        if (listener != null) listener.onStickerAdded(sticker);
    }

    /**
     * Puts the sticker's top left at x, y (view pixels), keeping any turn it already has (about
     * its centre), and adds it if it is not on the page yet.
     */
    public void placeSticker(Sticker sticker, int x, int y) {
        float angle = sticker.getAngle();
        sticker.matrix.setTranslate(x, y);
        if (angle != 0) {
            sticker.matrix.postRotate(angle, x + sticker.getWidth() / 2f, y + sticker.getHeight() / 2f);
        }
        add(sticker);
        invalidate();
    }

    /** Adds a new sticker in the middle of the view and selects it. */
    public void addSticker(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** Turns the sticker by angle degrees about its centre, adding it if it is not on the page. */
    public void addSticker(Sticker sticker, int angle) {
        float[] c = sticker.getMappedCenter();
        sticker.matrix.postRotate(angle, c[0], c[1]);
        add(sticker);
        invalidate();
    }

    /** Redraws after a change of the sticker; a different sticker takes the selected one's place. */
    public void updateSticker(Sticker sticker) {
        if (currentSticker != null && currentSticker != sticker) {
            int i = stickers.indexOf(currentSticker);
            if (i >= 0) stickers.set(i, sticker);
            currentSticker = sticker;
        }
        invalidate();
    }

    /** Pixels between the selected sticker's bottom and the view's bottom. */
    public int getCurrentStickerDistanceToBottom() {
        if (currentSticker == null) return Integer.MAX_VALUE;
        return getHeight() - (int) currentSticker.getMappedBounds().bottom;
    }

    /** The page as saved: background colour and stickers, without the selection frame. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawPage(new Canvas(bitmap));
        return bitmap;
    }

    private void drawPage(Canvas canvas) {
        canvas.drawColor(bgColor);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPage(canvas);
        if (currentSticker != null && stickers.contains(currentSticker)) {
            float[] p = currentSticker.getMappedCorners();
            Path frame = new Path();
            frame.moveTo(p[0], p[1]);
            frame.lineTo(p[2], p[3]);
            frame.lineTo(p[4], p[5]);
            frame.lineTo(p[6], p[7]);
            frame.close();
            canvas.drawPath(frame, framePaint);
        }
    }

    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    /**
     * A down on no sticker clears the selection and returns false, so the touch goes on to the
     * parent (its click shows the empty panel).
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Sticker hit = findStickerAt(event.getX(), event.getY());
                if (hit == null) {
                    mode = MODE_NONE;
                    if (currentSticker != null) {
                        currentSticker = null;
                        if (listener != null) listener.onSelectionChanged(null);
                    }
                    invalidate();
                    return false;
                }
                currentSticker = hit;
                mode = MODE_DRAG;
                moved = false;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(hit.matrix);
                if (listener != null) {
                    listener.onStickerTouchedDown(hit);
                    listener.onSelectionChanged(hit);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentSticker != null && event.getPointerCount() >= 2) {
                    mode = MODE_ZOOM;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    downMatrix.set(currentSticker.matrix);
                    zoomCenter = currentSticker.getMappedCenter();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) return true;
                if (mode == MODE_DRAG) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(dx, dy);
                    invalidate();
                } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = distance(event) / startDistance;
                    float turn = angle(event) - startAngle;
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postScale(scale, scale, zoomCenter[0], zoomCenter[1]);
                    currentSticker.matrix.postRotate(turn, zoomCenter[0], zoomCenter[1]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM && currentSticker != null && listener != null) {
                    listener.onStickerZoomFinished(currentSticker);
                }
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DRAG && currentSticker != null) {
                    if (listener != null) {
                        if (!moved) listener.onStickerClicked(currentSticker);
                        listener.onStickerDragFinished(currentSticker);
                    }
                    // A sticker let go with its centre off the page slides back in.
                    if (moved && getScrollDistance(this) != 0) {
                        new Thread(new StickerScrollAnimator(this)).start();
                    }
                }
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        return true;
    }

    /** Vertical distance that brings the selected sticker's centre back onto the view's edge. */
    public static float getScrollDistance(StickerView view) {
        if (view.currentSticker == null) return 0;
        float centerY = view.currentSticker.getMappedCenter()[1];
        if (centerY < 0) return -centerY;
        if (centerY > view.getHeight()) return view.getHeight() - centerY;
        return 0;
    }

    public static Context getHostContext(StickerView view) {
        return view.getContext();
    }
}
