/*
 * Robolectric tests that open the editor on the first template of the templates grid and drive its
 * sticker canvas with synthetic single- and two-finger gestures. openLayoutA must run first in
 * every test: it fills the main, edit and view fields that touch, tap, panel and title all read.
 * Gestures are given in the sticker view's own pixels and shifted by the view's position before
 * the parent gets them. The assertions can therefore compare directly with the sticker's mapped
 * center, corners and angle, and with the edit fragment's menu and detail panel.
 */
package storyart.instastory.featured.storymaker.StickerViewPk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.crop.ui.EditFragment;
import app.crop.ui.NoneFragment;
import app.crop.ui.SelectImgFragment;
import app.crop.ui.TextEditFragment;
import app.sticker.motion.TextSticker;
import storyart.instastory.featured.storymaker.Host;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * The editor on layout A (position 0) at 917x1632 px: a background image at (15, 13)-(905, 1341),
 * green art at (268, 1125)-(932, 1436), and the title text (sticker 3) near the bottom.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StickerViewTest {
    /**
     * These three fields are null until openLayoutA runs.
     */
    private ActivityMain main;
    private EditFragment edit;
    private StickerView view;

    private void openLayoutA() {
        main = Robolectric.buildActivity(ActivityMain.class,
                new Intent().putExtra(ActivityMain.EXTRA_NAME, "story")).setup().get();
        Host.idle();
        RecyclerView grid = main.findViewById(R.id.Template_template_rcv);
        Host.click(Host.item(grid, 0));
        // Polls because the current page's sticker view is set only after the template click's
        // work finishes, not when the click returns.
        Host.until(() -> main.stickerViews.get(main.currentIndex) != null);
        edit = main.editFragment;
        view = edit.stickerView;
    }

    /** A gesture step, in the sticker view's pixels, given to the canvas's parent as the window does. */
    private void touch(int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per pointer: four values give two pointers, and
        // a trailing odd value is dropped by the integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so a POINTER_DOWN for index 1 names the pointer
            // with id 1.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Shifting by the view's x and y turns sticker-view pixels into the parent's
            // coordinates, because the event is dispatched to the parent.
            coords[i].x = xy[2 * i] + view.getX();
            coords[i].y = xy[2 * i + 1] + view.getY();
        }
        // Zero down and event times, unit pressure and size, and unit x and y precision; the event
        // comes from the pool, so it is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        ((ViewGroup) view.getParent()).dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Lets posted work, such as replacing the detail panel, run before the caller asserts.
        Host.idle();
    }

    private Object panel() {
        return main.getSupportFragmentManager().findFragmentById(R.id.deetatail_container);
    }

    private TextSticker title() {
        return (TextSticker) view.getStickerViewList().get(3);
    }

    @Test
    public void touchSelectsMovesTurnsAndClears() {
        openLayoutA();
        TextSticker title = title();
        float[] c = title.getMappedCenter();
        tap(c[0], c[1]);
        assertSame(title, view.getCurrentSticker());
        // Selecting the text sticker sets menu 1 and puts the text panel in the detail container.
        assertEquals(1, edit.currentMenu);
        assertTrue(panel() instanceof TextEditFragment);

        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        // One move of (+40, -1000) from the down point: the center must shift by exactly that
        // delta.
        touch(MotionEvent.ACTION_MOVE, c[0] + 40, c[1] - 1000);
        touch(MotionEvent.ACTION_UP, c[0] + 40, c[1] - 1000);
        // Moved up over the background image only, where it stays the topmost sticker.
        float[] moved = title.getMappedCenter();
        assertEquals(c[0] + 40, moved[0], 0.01f);
        assertEquals(c[1] - 1000, moved[1], 0.01f);

        // A second finger 100 px right of the first goes to 200 px below it: twice the size, a quarter turn.
        float x = moved[0], y = moved[1];
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The pointer index 1 is packed into the action bits, and the second finger lands 100 px
        // right of the first.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 100, y);
        // The vector from the first finger to the second goes from (100, 0) to (0, 200): its
        // length doubles, and it turns 90 degrees because y grows downward. The first finger stays
        // put, so the center stays at (x, y).
        touch(MotionEvent.ACTION_MOVE, x, y, x, y + 200);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x, y + 200);
        touch(MotionEvent.ACTION_UP, x, y);
        float[] p = title.getMappedCorners();
        assertEquals(90f, title.getAngle(), 0.01f);
        // The first two mapped corners span the sticker's top edge, so their distance is the width
        // times the scale, here 2.
        assertEquals(2f * title.getWidth(), (float) Math.hypot(p[2] - p[0], p[3] - p[1]), 0.01f);
        assertEquals(x, title.getMappedCenter()[0], 0.01f);
        assertEquals(y, title.getMappedCenter()[1], 0.01f);

        // The green art lies over the background image there: the topmost one is taken.
        tap(280, 1130);
        assertSame(view.getStickerViewList().get(1), view.getCurrentSticker());
        assertEquals(4, edit.currentMenu);
        assertTrue(panel() instanceof SelectImgFragment);

        // The point (5, 5) lies above and left of the background's corner at (15, 13), where no
        // listed sticker is hit, so the selection clears.
        tap(5, 5);
        assertNull(view.getCurrentSticker());
        assertEquals(0, edit.currentMenu);
        assertTrue(panel() instanceof NoneFragment);
    }

    @Test
    public void stickerLetGoBelowTheCanvasSlidesBack() {
        openLayoutA();
        TextSticker title = title();
        float[] c = title.getMappedCenter();
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_MOVE, c[0], c[1] + 300);
        // Let go 300 px down, the center is first more than 100 px past the bottom edge. It then
        // slides over time, so the test polls until the center rests on the bottom edge to within
        // half a pixel.
        touch(MotionEvent.ACTION_UP, c[0], c[1] + 300);
        assertTrue(title.getMappedCenter()[1] > view.getHeight() + 100);
        Host.until(() -> title.getMappedCenter()[1] <= view.getHeight() + 0.5f);
        assertEquals(view.getHeight(), title.getMappedCenter()[1], 0.5f);
    }
}
