package app.crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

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

/** The edit screen's jobs, from a new story with layout 0 picked. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    private ActivityMain main;

    /** A new story, layout 0 picked: the edit screen on page 0. */
    private StickerView editPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra(ActivityMain.EXTRA_NAME, "story");
        main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        Host.idle();
        RecyclerView grid = main.findViewById(R.id.Template_template_rcv);
        Host.click(grid.getItemView(0));
        Host.until(() -> main.stickerViews.get(0) != null);
        return main.stickerViews.get(0);
    }

    private void click(int id) {
        Host.click(main.findViewById(id));
    }

    private Object panel() {
        return main.getFragmentManager().findFragmentById(R.id.deetatail_container);
    }

    static Object screen(ActivityMain main) {
        return main.getFragmentManager().findFragmentById(R.id.main_container);
    }

    /** A tap at the seek bar's far right, as a finger does. */
    private static void tapEnd(SeekBar bar) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, bar.getWidth() - 1, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
        Host.idle();
    }

    @Test
    public void editsTheTextOfAPage() {
        StickerView page = editPage();
        Host.until(() -> main.typefaces.size() == 61);
        int count = page.getStickerViewList().size();
        click(R.id.menu_text);
        assertEquals(count + 1, page.getStickerViewList().size());
        TextSticker text = (TextSticker) page.getCurrentSticker();
        assertEquals("STORY MAKER", text.text);
        TextEditFragment panel = main.editFragment.textFragment;
        assertSame(panel, panel());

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
        assertTrue(text.isBold && text.isItalic && text.isUnderline && text.paint.isUnderlineText());
        click(R.id.txt_aligRight);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.alignment);
        click(R.id.txt_aligLeft);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, text.alignment);
        click(R.id.txt_aligCenter);
        assertEquals(Layout.Alignment.ALIGN_CENTER, text.alignment);

        click(R.id.txt_rcv_color_mautext);
        RecyclerView colors = main.findViewById(R.id.textColorRcv);
        TextColorAdapter adapter = panel.colorAdapter;
        Host.click(colors.getItemView(3));
        assertEquals((int) adapter.colors.get(3), text.textColor);
        assertEquals(3, text.textColorIndex);
        click(R.id.txt_rcv_color_maubg);
        Host.click(colors.getItemView(5));
        assertEquals((int) adapter.colors.get(5), text.bgColor);
        assertEquals(5, text.bgColorIndex);
        assertEquals((int) adapter.colors.get(3), text.textColor);

        click(R.id.txt_space);
        SeekBar bar = main.findViewById(R.id.text_size_Sb);
        Host.until(() -> bar.getWidth() > 0);
        tapEnd(bar);
        assertEquals(100, bar.getProgress());
        assertEquals(1.8f, text.getLetterSpacing(), 1e-4);
        click(R.id.txt_space_muti);
        tapEnd(bar);
        assertEquals(2.16f, text.lineSpacingMult, 1e-4);
        assertEquals(1.8f, text.getLetterSpacing(), 1e-4);

        RecyclerView fonts = main.findViewById(R.id.rcv_font);
        Host.click(fonts.getItemView(7));
        assertEquals(7, text.fontIndex);
        assertSame(main.typefaces.get(7), text.paint.getTypeface());

        click(R.id.text_close);
        assertSame(main.editFragment.noneFragment, panel());
        assertEquals(0, main.editFragment.currentMenu);
    }

    @Test
    public void addsAnIcon() {
        StickerView page = editPage();
        int count = page.getStickerViewList().size();
        click(R.id.menu_icon);
        assertSame(main.editFragment.iconFragment, panel());
        RecyclerView icons = main.findViewById(R.id.rcv_icon);
        assertNotNull(icons.getItemView(139));
        assertNull(icons.getItemView(140));
        Host.click(icons.getItemView(4));
        assertEquals(count + 1, page.getStickerViewList().size());
        AspectLockedSticker icon = (AspectLockedSticker) page.getCurrentSticker();
        assertSame(icon, page.getStickerViewList().get(count));
        assertTrue(icon.isIcon);
        assertEquals(5, icon.iconResId);
        assertSame(main.editFragment.noneFragment, panel());
    }

    @Test
    public void setsThePageBackground() {
        StickerView page = editPage();
        click(R.id.menu_background);
        assertSame(main.editFragment.backgroundFragment, panel());
        ColorAdapter adapter = main.editFragment.backgroundFragment.colorAdapter;
        RecyclerView colors = main.findViewById(R.id.rcv_colorBG);
        Host.click(colors.getItemView(2));
        assertEquals((int) adapter.colors.get(2), page.getColorBG());
        assertEquals(2, page.getindexBG());

        // The wheel opens on white: OK sets it, Cancel leaves the page as it is.
        click(R.id.bg_colorpicker);
        AlertDialog wheel = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(wheel instanceof ColorPickerDialog);
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(Color.WHITE, page.getColorBG());
        assertEquals(-1, page.getindexBG());
        Host.click(colors.getItemView(2));
        click(R.id.bg_colorpicker);
        assertTrue(wheel.isShowing());
        wheel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(wheel.isShowing());
        assertEquals((int) adapter.colors.get(2), page.getColorBG());
        assertEquals(2, page.getindexBG());
    }

    @Test
    public void deletesAPage() {
        editPage();
        click(R.id.menu_delete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.dialog_delete_photo), shadowMessage(ask));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(ask.isShowing());
        assertEquals(1, main.stickerViews.size());

        click(R.id.menu_delete);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(0, main.stickerViews.size());
        assertEquals(0, main.templates.size());
        assertTrue(screen(main) instanceof StoryFragment);
    }

    private static String shadowMessage(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }
}
