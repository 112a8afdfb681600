package app.sticker.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fitting rules EditFragment runs on template text. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    @Test
    public void fittingRulesMeasureTheWidestLine() {
        TextSticker sticker = new TextSticker(RuntimeEnvironment.getApplication());
        sticker.text = "AB\r\nWIDE LINE\nC";
        assertEquals("WIDE LINE", sticker.buildFittedText(sticker.text, sticker.paint));
        assertNull(sticker.buildFittedText("", sticker.paint));

        // Three lines at 40 px: they fit a box exactly their height and the widest line's width.
        TextPaint p = new TextPaint(sticker.paint);
        p.setTextSize(40f);
        int width = (int) p.measureText("WIDE LINE");
        int height = (int) Math.ceil(3 * p.getFontSpacing());
        assertTrue(sticker.fitsSize(3, 40f, width, height));
        assertFalse(sticker.fitsSize(3, 40f, width - 1, height));
        assertFalse(sticker.fitsSize(3, 40f, width, height - 2));
        assertTrue(sticker.fitsSize(3, 30f, width - 1, height - 2));

        // Letter spacing widens the fitted line: what 0.3 overfills by a pixel, 0.2 fits.
        sticker.paint.setTextSize(40f);
        sticker.fittedText = sticker.buildFittedText(sticker.text, sticker.paint);
        p.setLetterSpacing(0.3f);
        int spaced = (int) p.measureText("WIDE LINE");
        assertTrue(sticker.fitsLetterSpacing(0.3f, spaced));
        assertFalse(sticker.fitsLetterSpacing(0.3f, spaced - 1));
        assertTrue(sticker.fitsLetterSpacing(0.2f, spaced - 1));
    }
}
