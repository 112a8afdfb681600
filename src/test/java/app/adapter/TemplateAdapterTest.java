/*
 * Robolectric tests, on a 360 by 640 dp xxhdpi screen, of picking a layout for a new story in
 * ActivityMain. newStory builds the activity with a story name and settles it with Host.idle. One
 * test picks layout 5, compares every sticker on the built canvas with the template's visible
 * layers, then presses Back to drop the page. The other presses the story screen's back button
 * with no pages and checks the next activity started.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.crop.ui.EditFragment;
import app.crop.ui.TemplatesFragment;
import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;
import app.sticker.motion.TextSticker;
import app.story.maker.core.model.Layer;
import app.story.maker.core.model.Template;
import storyart.instastory.featured.storymaker.Host;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyart.instastory.featured.storymaker.View.ActivityStart;
import storyeditor.storyart.storymaker.igstory.instastory.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TemplateAdapterTest {

    private static ActivityMain newStory() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class,
                new Intent().putExtra(ActivityMain.EXTRA_NAME, "story")).setup().get();
        Host.idle();
        return main;
    }

    private static Object screen(ActivityMain main) {
        // Whatever fragment fills main_container tells which screen is showing.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Layout F (position 5) has text layers turned by 38 and -23 degrees. */
    @Test
    public void choosingLayoutBuildsPageFromLayersAndBackDropsIt() {
        ActivityMain main = newStory();
        RecyclerView grid = main.findViewById(R.id.Template_template_rcv);
        Host.click(Host.item(grid, 5));
        // Clicking only starts the build; the canvas counts as ready once the current page's slot
        // in stickerViews is filled.
        Host.until(() -> main.stickerViews.get(main.currentIndex) != null);
        // The loading dialog was shown, and dismissed once the canvas was built.
        Dialog loading = main.loadingDialog;
        // getLatestDialog is the most recently shown dialog, so the loading dialog must be the
        // last one opened.
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(loading).hasBeenDismissed());

        EditFragment edit = main.editFragment;
        StickerView view = edit.stickerView;
        Template t = edit.template;
        // One new, unsaved page is what Back later removes.
        assertEquals(1, main.templates.size());
        assertTrue(main.isNewPage);
        assertEquals(view, main.stickerViews.get(0));
        // Only the aspect ratio is compared, to within 0.005, not the canvas's pixel size.
        assertEquals((float) t.getWidth() / t.getHeight(), (float) view.getWidth() / view.getHeight(), 0.005f);
        // A hidden layer stays in the template and gets no sticker.
        List<Layer> shown = new ArrayList<>();
        for (Layer layer : t.layers) {
            if (layer.visible) shown.add(layer);
        }
        // Fails unless layout 5 has at least one hidden layer, so skipping hidden layers is really
        // exercised.
        assertTrue(shown.size() < t.layers.size());
        // Stickers are matched to visible layers by index, so they must be added in layer order
        // with hidden layers left out.
        assertEquals(shown.size(), view.getStickerViewList().size());
        for (int i = 0; i < shown.size(); i++) {
            Layer layer = shown.get(i);
            Sticker s = view.getStickerViewList().get(i);
            // Each bound is scaled from template units to canvas pixels by toPixels, given the
            // template size and the view size, then truncated to int before comparison.
            int x = (int) layer.bounds.getX().toPixels(t.getWidth(), view.getWidth());
            int y = (int) layer.bounds.getY().toPixels(t.getHeight(), view.getHeight());
            int w = (int) layer.bounds.getWidth().toPixels(t.getWidth(), view.getWidth());
            int h = (int) layer.bounds.getHeight().toPixels(t.getHeight(), view.getHeight());
            // A layer becomes a TextSticker exactly when its type is TXT.
            assertEquals(layer.type.equals("TXT"), s instanceof TextSticker);
            // The layer's rotation must carry over to the sticker's angle, to within 0.01 degrees.
            assertEquals(layer.rotation, s.getAngle(), 0.01f);
            if (s instanceof AspectLockedSticker) {
                // Aspect-locked stickers must fill exactly the layer's scaled box.
                assertEquals(new RectF(x, y, x + w, y + h), s.getMappedBounds());
            } else {
                // Text is fitted to its box: it ends within the layer's width.
                assertTrue(s.getWidth() > 0 && s.getWidth() <= w);
                // Only unrotated text has its left and top compared; rotated text is checked by
                // angle and width alone.
                if (layer.rotation == 0) {
                    assertEquals(x, s.getMappedBounds().left, 0.01f);
                    assertEquals(y, s.getMappedBounds().top, 0.01f);
                }
            }
        }

        Host.click(edit.getView().findViewById(R.id.back));
        // Back on an unsaved new page removes both its template and its canvas, and returns to the
        // templates screen.
        assertTrue(main.templates.isEmpty());
        assertTrue(main.stickerViews.isEmpty());
        assertTrue(screen(main) instanceof TemplatesFragment);
    }

    @Test
    public void storyBackWithoutPagesStartsStartScreen() {
        ActivityMain main = newStory();
        Host.click(main.findViewById(R.id.story_back));
        // getNextStartedActivity returns the next launched intent, which must name ActivityStart.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityStart.class.getName(), started.getComponent().getClassName());
    }
}
