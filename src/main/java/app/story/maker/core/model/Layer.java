package app.story.maker.core.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One text ("TXT") or image ("IMG") layer of a template. StoryTemplates sets the fields, and
 * EditFragment reads them through the getters below.
 */
public class Layer {
    public String type;
    public Bounds bounds;
    public String text;

    public Drawable background;
    public int backgroundMode;
    public boolean hasBackground;
    public int opacity = 255;
    public int rotation;            // degrees, the sticker's angle
    public int style;               // font index
    public int textAlignX;
    public int textAlignY;
    public int textColor = Color.BLACK;
    public int bgColor = Color.WHITE;
    public int strokeWidth;
    public int matrixType;
    public List<Float> colorMatrix;
    public boolean visible = true;
    public int shape = 10;          // 10 = no shape

    public Layer(String type, Bounds bounds, String text) {
        this.type = type;
        this.bounds = bounds;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The style as a font index, kept within the 61 fonts (0..60). */
    public int getFontIndex() {
        return Math.max(0, Math.min(60, style));
    }

    public int getTextAlpha() {
        return 255;
    }

    public int getBgAlpha() {
        return 255;
    }

    public int getBorder() {
        return strokeWidth;
    }

    public boolean isMirrored() {
        return false;
    }

    /** The layer's art, or null when it has none (the editor shows a placeholder then). */
    public Drawable getDrawable() {
        return hasBackground ? background : null;
    }

    public int getOrientation() {
        return matrixType;
    }

    public int getShapeType() {
        return backgroundMode;
    }

    public int getAlpha() {
        return opacity;
    }
}
