/*
 * Robolectric tests of ActivityMain's edit screen, each starting a new story and picking a layout
 * so that a page canvas exists. The helpers build the activity, pick a layout and wait for its
 * StickerView, read the fragments in main_container and deetatail_container, and tap a seek bar's
 * right end. The tests cover text styling, adding an icon, the page background and colour wheel,
 * deleting a page, how showFragment lifts the canvas, how spacing maps to seek-bar progress and
 * back, and what Back does to new and saved pages.
 */
package app.crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.ColorAdapter;
import app.adapter.TextColorAdapter;
import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.TextSticker;
import app.story.colorpicker.ColorPickerDialog;
import storyart.instastory.featured.storymaker.Host;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/** The edit screen's jobs and the rules they rest on, from a new story. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    /**
     * Set by editPage, so tests that call it read main afterwards.
     */
    private ActivityMain main;

    /** A new story: the templates screen. */
    static ActivityMain start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra(ActivityMain.EXTRA_NAME, "story");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        Host.idle();
        return main;
    }

    /** Picks a layout on the templates screen: the edit screen of the new page. */
    static StickerView pick(ActivityMain main, int layout) {
        RecyclerView grid = main.findViewById(R.id.Template_template_rcv);
        Host.click(Host.item(grid, layout));
        // Read once after the click, so the wait below keeps checking the same slot.
        int index = main.currentIndex;
        Host.until(() -> main.stickerViews.get(index) != null);
        return main.stickerViews.get(index);
    }

    static Object screen(ActivityMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private StickerView editPage() {
        // Assigns main as a side effect and picks layout 0.
        return pick(main = start(), 0);
    }

    private void click(int id) {
        Host.click(main.findViewById(id));
    }

    private Object panel() {
        // The fragment in deetatail_container, compared by identity with EditFragment's panel
        // fields.
        return main.getSupportFragmentManager().findFragmentById(R.id.deetatail_container);
    }

    /** A tap at the seek bar's far right, as a finger does. */
    private static void tapEnd(SeekBar bar) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // x is the width minus 1, the last pixel inside the bar, so the touch lands on the
            // maximum; DOWN and UP share one time, as a tap does.
            MotionEvent e = MotionEvent.obtain(t, t, action, bar.getWidth() - 1, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(e);
            // Each obtained event is recycled after dispatch.
            e.recycle();
        }
        Host.idle();
    }

    @Test
    public void editsTheTextOfAPage() {
        StickerView page = editPage();
        // All 61 typefaces must be loaded before a font can be picked by position.
        Host.until(() -> main.typefaces.size() == 61);
        int count = page.getStickerViewList().size();
        click(R.id.menu_text);
        assertEquals(count + 1, page.getStickerViewList().size());
        TextSticker text = (TextSticker) page.getCurrentSticker();
        // The new text sticker becomes the current one and starts with STORY MAKER.
        assertEquals("STORY MAKER", text.text);

        click(R.id.editText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.addText_content);
        assertEquals("STORY MAKER", input.getText().toString());
        input.setText("Hello");
        Host.click(dialog.findViewById(R.id.addText_add));
        assertEquals("Hello", text.text);
        assertFalse(dialog.isShowing());

        click(R.id.txt_typebold);
        click(R.id.txt_typeitali);
        click(R.id.txt_underline);
        // The isUnderline flag alone is not enough: the paint's underline flag must be set too.
        assertTrue(text.isBold && text.isItalic && text.isUnderline && text.paint.isUnderlineText());
        click(R.id.txt_aligRight);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.alignment);
        click(R.id.txt_aligLeft);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, text.alignment);
        click(R.id.txt_aligCenter);
        assertEquals(Layout.Alignment.ALIGN_CENTER, text.alignment);

        click(R.id.txt_rcv_color_mautext);
        RecyclerView colors = main.findViewById(R.id.textColorRcv);
        TextColorAdapter adapter = main.editFragment.textFragment.colorAdapter;
        // One colour list serves both modes; the mode button clicked just before decides whether a
        // swatch sets the text or the background colour.
        Host.click(Host.item(colors, 3));
        click(R.id.txt_rcv_color_maubg);
        Host.click(Host.item(colors, 5));
        // Each pick stores both the colour and its index.
        assertEquals((int) adapter.colors.get(3), text.textColor);
        assertEquals(3, text.textColorIndex);
        assertEquals((int) adapter.colors.get(5), text.bgColor);
        assertEquals(5, text.bgColorIndex);

        click(R.id.txt_space);
        SeekBar bar = main.findViewById(R.id.text_size_Sb);
        // A bar with zero width could not take a tap at its end.
        Host.until(() -> bar.getWidth() > 0);
        tapEnd(bar);
        click(R.id.txt_space_muti);
        tapEnd(bar);
        // Progress 100 gives letter spacing (100 - 10) / 50 = 1.8 and line spacing (100 + 8) / 50
        // = 2.16.
        assertEquals(1.8f, text.getLetterSpacing(), 1e-4);
        assertEquals(2.16f, text.lineSpacingMult, 1e-4);

        RecyclerView fonts = main.findViewById(R.id.rcv_font);
        Host.click(Host.item(fonts, 7));
        assertEquals(7, text.fontIndex);
        // Bold and italic survive the font pick; Bold then turns the text plain.
        assertTrue(text.paint.getTypeface().isBold() && text.paint.getTypeface().isItalic());
        // Bold was on before the font pick, so this click turns it off.
        click(R.id.txt_typebold);
        assertFalse(text.paint.getTypeface().isBold());
        assertTrue(text.paint.getTypeface().isItalic());

        click(R.id.text_close);
        // Closing the text panel returns it to noneFragment.
        assertSame(main.editFragment.noneFragment, panel());
    }

    @Test
    public void addsAnIcon() {
        StickerView page = editPage();
        int count = page.getStickerViewList().size();
        click(R.id.menu_icon);
        RecyclerView icons = main.findViewById(R.id.rcv_icon);
        // Position 139 exists and 140 does not: exactly 140 icons.
        assertNotNull(Host.item(icons, 139));
        assertNull(Host.item(icons, 140));
        Host.click(Host.item(icons, 4));
        assertEquals(count + 1, page.getStickerViewList().size());
        AspectLockedSticker icon = (AspectLockedSticker) page.getStickerViewList().get(count);
        assertTrue(icon.isIcon);
        // Row 4 gives iconResId 5, one more than its position.
        assertEquals(5, icon.iconResId);
        // Picking an icon also closes the icon panel.
        assertSame(main.editFragment.noneFragment, panel());
    }

    @Test
    public void setsThePageBackground() {
        StickerView page = editPage();
        click(R.id.menu_background);
        ColorAdapter adapter = main.editFragment.backgroundFragment.colorAdapter;
        RecyclerView colors = main.findViewById(R.id.rcv_colorBG);
        // A fresh page is white, a colour the list leaves out: no swatch is marked.
        assertEquals(Color.WHITE, page.getColorBG());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertNotEquals(View.VISIBLE, Host.item(colors, i).findViewById(R.id.color_bt_Select).getVisibility());
        }
        Host.click(Host.item(colors, 2));
        // Colour and index are set together; index 2 marks that swatch.
        assertEquals((int) adapter.colors.get(2), page.getColorBG());
        assertEquals(2, page.getindexBG());

        // The wheel opens on white: OK sets it, Cancel leaves the page.
        click(R.id.bg_colorpicker);
        AlertDialog wheel = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // OK takes white from the wheel, and the index becomes -1 because the colour came from the
        // wheel, not the list.
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(Color.WHITE, page.getColorBG());
        assertEquals(-1, page.getindexBG());
        // Back to swatch 2, so Cancel has a non-white colour to leave in place.
        Host.click(Host.item(colors, 2));
        click(R.id.bg_colorpicker);
        wheel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(wheel.isShowing());
        assertEquals((int) adapter.colors.get(2), page.getColorBG());
    }

    @Test
    public void deletesAPage() {
        editPage();
        click(R.id.menu_delete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog shows the dialog_delete_photo string.
        assertEquals(main.getString(R.string.dialog_delete_photo), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(ask.isShowing());
        // Cancel keeps the page.
        assertEquals(1, main.stickerViews.size());

        click(R.id.menu_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(0, main.stickerViews.size());
        assertEquals(0, main.templates.size());
        // Deleting the only page lands on StoryFragment, whereas Back on a new page goes to
        // TemplatesFragment.
        assertTrue(screen(main) instanceof StoryFragment);
    }

    /** Opens the panel and lets the canvas animation end. */
    private float show(int panel) {
        main.editFragment.showFragment(panel);
        // The translation is read only after 500 ms of main-looper time, so the value returned is
        // the settled one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main.editFragment.stickerView.getTranslationY();
    }

    @Test
    public void showFragmentOpensThePanelLiftsTheCanvasAndMarksTheMenu() {
        StickerView canvas = editPage();
        EditFragment edit = main.editFragment;
        // The lift is three toolbar heights, upward, with the dimension truncated to int first: if
        // it were 56.5 px, the lift would be 3 × 56 = 168 px up, or -168.
        float lift = -3 * (int) main.getResources().getDimension(R.dimen.toolbar_height);
        click(R.id.menu_text);
        // A sticker in the middle leaves the canvas where it is; one near the bottom lifts it.
        show(0);
        // The new sticker sits at least the lift's height above the bottom.
        assertTrue(canvas.getCurrentStickerDistanceToBottom() >= -lift);
        // With the sticker there, even the icon panel (3) leaves the canvas at 0.
        assertEquals(0, show(3), 0.5f);
        // Moves the sticker down until it is 10 px from the bottom, within the lift, so the panels
        // that lift now do.
        canvas.getCurrentSticker().matrix.postTranslate(0, canvas.getCurrentStickerDistanceToBottom() - 10);
        Object[] panels = {edit.noneFragment, edit.textFragment, edit.backgroundFragment, edit.iconFragment,
                edit.shapeFragment, edit.noneFragment};
        // Panels 1, 3 and 4 lift; 0, 2 and 5 do not, and 5 shows noneFragment just as 0 does.
        float[] lifts = {0, lift, 0, lift, lift, 0};
        for (int n = 0; n <= 5; n++) {
            assertEquals(lifts[n], show(n), 0.5f);
            assertSame(panels[n], panel());
            assertEquals(n, edit.currentMenu);
            // Only the open panel's menu icon carries a colour filter; the others are cleared.
            assertEquals(n == 1, edit.menuTextView.getColorFilter() != null);
            assertEquals(n == 2, edit.menuBackgroundView.getColorFilter() != null);
            assertEquals(n == 3, edit.menuIconView.getColorFilter() != null);
        }
    }

    @Test
    public void seekBarMapsSpacingBothWaysWithinZeroToHundred() {
        StickerView canvas = editPage();
        Host.until(() -> main.typefaces.size() == 61);
        click(R.id.menu_text);
        TextEditFragment panel = main.editFragment.textFragment;
        TextSticker text = (TextSticker) canvas.getCurrentSticker();
        SeekBar bar = main.findViewById(R.id.text_size_Sb);
        for (int p : new int[] {0, 45, 63, 100}) {
            click(R.id.txt_space);
            panel.onProgressChanged(bar, p, true);
            // Letter spacing is (p - 10) / 50: 0 gives -0.2, 45 gives 0.7 and 100 gives 1.8.
            assertEquals((p - 10) / 50f, text.getLetterSpacing(), 1e-6);
            click(R.id.txt_space_muti);
            panel.onProgressChanged(bar, p, true);
            // Line spacing is (p + 8) / 50: 0 gives 0.16, 63 gives 1.42 and 100 gives 2.16.
            assertEquals((p + 8) / 50f, text.lineSpacingMult, 1e-6);
            // Back in a mode, the bar shows the sticker's value.
            click(R.id.txt_space);
            // Switching mode sets the bar from the sticker, so the inverse mapping brings each
            // value back to p.
            assertEquals(p, bar.getProgress());
            click(R.id.txt_space_muti);
            assertEquals(p, bar.getProgress());
        }
        // A change not made by the user is ignored: line spacing stays at 108 / 50 from p = 100
        // rather than becoming (42 + 8) / 50 = 1.
        panel.onProgressChanged(bar, 42, false);
        assertEquals(108 / 50f, text.lineSpacingMult, 1e-6);
        // Values beyond the bar show at its ends.
        for (float f : new float[] {-1f, 4f}) {
            text.setLetterSpacing(f);
            text.lineSpacingMult = f;
            click(R.id.txt_space);
            // Values outside the bar's range are clamped: -1 shows 0 and 4 shows 100.
            assertEquals(f < 0 ? 0 : 100, bar.getProgress());
            click(R.id.txt_space_muti);
            assertEquals(f < 0 ? 0 : 100, bar.getProgress());
        }
    }

    @Test
    public void backDropsANewPageAndKeepsAnOldOne() {
        editPage();
        // A new page, the only one: gone, back to the templates.
        click(R.id.back);
        // Nothing of the unsaved page is kept.
        assertEquals(0, main.stickerViews.size());
        assertEquals(0, main.templates.size());
        assertTrue(screen(main) instanceof TemplatesFragment);

        // A saved page, edited again from the story screen: kept.
        StickerView saved = pick(main, 2);
        click(R.id.edit_save);
        // Save shows saveHistoryDialog; the page is edited again only after it closes.
        Host.until(() -> !main.saveHistoryDialog.isShowing());
        click(R.id.story_Edit);
        click(R.id.back);
        // Back from a saved page keeps it and returns to the story screen.
        assertEquals(1, main.stickerViews.size());
        assertTrue(screen(main) instanceof StoryFragment);

        // A new page beside it: gone, back to the story.
        click(R.id.story_addTemplate);
        pick(main, 1);
        click(R.id.back);
        assertEquals(1, main.templates.size());
        // The saved page keeps its original canvas object, still at index 0.
        assertSame(saved, main.stickerViews.get(0));
        assertTrue(screen(main) instanceof StoryFragment);
    }
}
