package app.story.maker.core.model;

import static org.junit.Assert.assertEquals;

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
}
