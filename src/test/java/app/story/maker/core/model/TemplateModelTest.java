package app.story.maker.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateModelTest {

    @Test
    public void toPixelsAddsViewFractionToScaledTemplatePixels() {
        // 0.25 of a 300 px view, plus 500 of 1000 template pixels scaled to 300.
        assertEquals(225f, new Point(0.25f, 500f).toPixels(1000, 300), 0.001f);
    }

    /** The rules EditFragment builds stickers by: what a template sets, and what it leaves. */
    @Test
    public void layerGettersDeriveFromTheTemplateFields() {
        Layer plain = new Layer("IMG", null, "");
        assertEquals(10, plain.shape);
        assertEquals(Color.BLACK, plain.textColor);
        assertEquals(Color.WHITE, plain.bgColor);
        assertEquals(255, plain.getAlpha());
        assertEquals(255, plain.getTextAlpha());
        assertEquals(255, plain.getBgAlpha());
        assertFalse(plain.isMirrored());
        assertEquals(0, plain.getFontIndex());
        assertEquals(0, plain.getOrientation());
        assertEquals(0, plain.getBorder());

        Layer art = new Layer("IMG", null, "");
        Drawable background = new ColorDrawable(Color.GREEN);
        art.background = background;
        assertNull(art.getDrawable());
        art.hasBackground = true;
        assertSame(background, art.getDrawable());
        art.opacity = 204;
        art.style = 9;
        art.matrixType = 3;
        art.backgroundMode = 7;
        art.strokeWidth = 2;
        assertEquals(204, art.getAlpha());
        assertEquals(9, art.getFontIndex());
        assertEquals(3, art.getOrientation());
        assertEquals(7, art.getShapeType());
        assertEquals(2, art.getBorder());
    }
}
