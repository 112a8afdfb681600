package app.sticker.motion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * A text sticker: its text laid out by a StaticLayout over a background box. The sticker's size
 * is the layout's size (layoutWidth x layoutHeight).
 */
public class TextSticker extends Sticker {
    public String text;
    public TextPaint paint;         // typeface, size, colour, letter spacing, underline
    public Paint bgPaint;
    public int fontIndex;

    public int textColor = Color.BLACK;
    public int textColorIndex = -1; // -1 = not picked from the list
    public int bgColor = Color.TRANSPARENT;
    public int bgColorIndex = -1;

    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean mirrored;

    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float lineSpacingMult = 1f;
    public float lineSpacingAdd = 0f;

    public StaticLayout layout;
    public int layoutWidth;
    public int layoutHeight;
    /** The widest line of the text, which sets the layout width. */
    public String fittedText;

    // Fitting of template text (EditFragment): the size steps down from startTextSize to
    // minTextSize, then letter spacing from maxLetterSpacing to minLetterSpacing.
    public float startTextSize = 200f;
    public float minTextSize = 8f;
    public float maxLetterSpacing = 0.3f;
    public float minLetterSpacing = -0.1f;

    public TextSticker(Context context) {
        super(context);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(context.getResources().getDimension(R.dimen.sticker_text_defaut_Textsize));
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        // An invisible box whose size is the default width of a new text sticker.
        int size = (int) context.getResources().getDimension(R.dimen.sticker_text_defaut_size);
        ShapeDrawable box = new ShapeDrawable(new RectShape());
        box.getPaint().setColor(Color.TRANSPARENT);
        box.setIntrinsicWidth(size);
        box.setIntrinsicHeight(size);
        drawable = box;
        updateLayout();
    }

    @Override
    public int getWidth() {
        return layoutWidth;
    }

    @Override
    public int getHeight() {
        return layoutHeight;
    }

    /** Rebuilds the layout after a change of text, paint, alignment or spacing; bold and italic go onto the typeface. */
    public void updateLayout() {
        String content = text == null ? "" : text;
        paint.setTypeface(Typeface.create(paint.getTypeface(), style()));
        fittedText = buildFittedText(content, paint);
        int width = fittedText == null ? 0 : (int) Math.ceil(paint.measureText(fittedText));
        layout = new StaticLayout(content, paint, width, alignment, lineSpacingMult, lineSpacingAdd, true);
        layoutWidth = layout.getWidth();
        layoutHeight = layout.getHeight();
    }

    private static String[] lines(String s) {
        return s.split("\r\n|\r|\n");
    }

    /** The widest line of s measured with p, or null when s is empty. */
    public String buildFittedText(String s, Paint p) {
        if (s == null || s.length() == 0) return null;
        String widest = null;
        float max = -1;
        for (String line : lines(s)) {
            float w = p.measureText(line);
            if (w > max) {
                max = w;
                widest = line;
            }
        }
        return widest;
    }

    /**
     * True when, at text size size, the given number of lines fit the height and the widest line
     * fits the width.
     */
    public boolean fitsSize(int lines, float size, int width, int height) {
        TextPaint p = new TextPaint(paint);
        p.setTextSize(size);
        float lineHeight = p.getFontSpacing() * lineSpacingMult + lineSpacingAdd;
        if (lines * lineHeight > height) return false;
        String widest = buildFittedText(text, p);
        return widest == null || p.measureText(widest) <= width;
    }

    /** True when fittedText, with this letter spacing, fits the width. */
    public boolean fitsLetterSpacing(float spacing, int width) {
        if (fittedText == null) return true;
        TextPaint p = new TextPaint(paint);
        p.setLetterSpacing(spacing);
        return p.measureText(fittedText) <= width;
    }

    public float getLetterSpacing() {
        return paint.getLetterSpacing();
    }

    public void setLetterSpacing(float spacing) {
        paint.setLetterSpacing(spacing);
        updateLayout();
    }

    public void setFont(Typeface typeface, int index) {
        fontIndex = index;
        paint.setTypeface(typeface);
        updateLayout();
    }

    public void setBold(Boolean bold) {
        isBold = bold;
        updateLayout();
    }

    public void setItalic(Boolean italic) {
        isItalic = italic;
        updateLayout();
    }

    private int style() {
        return (isBold ? Typeface.BOLD : 0) | (isItalic ? Typeface.ITALIC : 0);
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setTextColor(int color, int alpha) {
        textColor = color;
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    public void setBackground(int color, int alpha) {
        bgColor = color;
        bgPaint.setColor(color);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (mirrored) canvas.scale(-1f, 1f, layoutWidth / 2f, layoutHeight / 2f);
        canvas.drawRect(0, 0, layoutWidth, layoutHeight, bgPaint);
        layout.draw(canvas);
    }
}
