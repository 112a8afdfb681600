/*
 * Robolectric tests of saving a story: the shown page as a photo, every page, a draft, the
 * auto-save on the editor's save, and reopening a draft. start builds the activity from one extra,
 * pickLayout appends a page and returns its canvas, and editSave returns to the story screen.
 * saveDialog presses a choice in the story save dialog, and savedPages collects what its pager
 * holds. The expected PNG and draft files are found at the paths that draft and file build.
 * draftOpensAsSaved keeps the first activity and compares each page and sticker against a second
 * activity opened from the draft.
 */
package app.editor.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Layout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;
import app.sticker.motion.TextSticker;
import storyart.instastory.featured.storymaker.Host;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/** Saving a story as photos, as a draft, the auto-save, and opening a draft again. */
@RunWith(RobolectricTestRunner.class)
public class SaveJobsTest {
    private ActivityMain main;

    private void start(String extra, String value) {
        main = Robolectric.buildActivity(ActivityMain.class, new Intent().putExtra(extra, value)).setup().get();
        // Waits until the typeface list holds 61 entries before any layout is picked.
        Host.until(() -> main.typefaces.size() == 61);
    }

    private StickerView pickLayout(int position) {
        // The index is read before the click because the new page lands at the current size; a
        // story with one page gets index 1.
        int index = main.stickerViews.size();
        Host.until(() -> main.findViewById(R.id.Template_template_rcv) != null);
        Host.click(Host.item(main.findViewById(R.id.Template_template_rcv), position));
        Host.until(() -> main.stickerViews.get(index) != null);
        return main.stickerViews.get(index);
    }

    /** The editor's save button: back to the story screen once the draft is written. */
    private void editSave() {
        main.findViewById(R.id.edit_save).performClick();
        // The draft dialog must be showing right after the click, before any waiting.
        assertTrue(main.saveHistoryDialog.isShowing());
        // Also waits for story_save, so the story screen is inflated before saveDialog uses it.
        Host.until(() -> !main.saveHistoryDialog.isShowing() && main.findViewById(R.id.story_save) != null);
    }

    private void saveDialog(int button) {
        Host.click(main.findViewById(R.id.story_save));
        Host.click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** Waits for the pager of saved images and returns its images. */
    private List<Object> savedPages() {
        Host.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.page_saved) != null);
        // The page_saved image's grandparent is the pager, because each page item nests the image
        // in one container.
        ViewPager pager = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.page_saved).getParent().getParent();
        List<Object> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
        return pages;
    }

    /** A new story with layouts 0 and 1, back on the story screen. */
    private void twoPages(String name) {
        start(ActivityMain.EXTRA_NAME, name);
        pickLayout(0);
        editSave();
        Host.click(main.findViewById(R.id.story_addTemplate));
        pickLayout(1);
        editSave();
    }

    /** The page's PNG holds the drawn page, and the pager shows it (Glide fits it to the view: compared at that size). */
    private void assertSaved(int index, Object shownPage) {
        Bitmap page = main.stickerViews.get(index).createBitmap();
        // The written PNG must decode to exactly the page's own render.
        assertTrue(BitmapFactory.decodeFile(file(index).getPath()).sameAs(page));
        ImageView shown = ((android.view.View) shownPage).findViewById(R.id.page_saved);
        Host.until(() -> shown.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The shown width equals the page aspect times the shown height, within 1 px; a 1080x1920
        // page shown 540 high needs a width of 303.75 ± 1.
        assertEquals((float) page.getWidth() / page.getHeight() * bitmap.getHeight(), bitmap.getWidth(), 1f);
        // The page is scaled with filtering to the shown size and then compared loosely.
        assertTrue(near(Bitmap.createScaledBitmap(page, bitmap.getWidth(), bitmap.getHeight(), true), bitmap));
    }

    /** Two bitmaps of one size, no channel of any pixel more than 32 apart (scaling blurs edges). */
    private static boolean near(Bitmap a, Bitmap b) {
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                // k takes the values 0, 8, 16 and 24, covering the blue, green, red and alpha
                // bytes of an ARGB int; >>> keeps alpha from being sign-extended.
                for (int k = 0; k < 32; k += 8) {
                    // For 0xFF102030 against 0xFF302030, red differs by 0x20 = 32, which is not
                    // above 32, so the pixel passes.
                    if (Math.abs((a.getPixel(x, y) >>> k & 255) - (b.getPixel(x, y) >>> k & 255)) > 32) return false;
                }
            }
        }
        return true;
    }

    private File draft(String name, String file) {
        // Drafts live under filesDir in one folder per story name; "JSONCONTENT" gives
        // STORY_PROJECTS_JSONCONTENT_FILENAME.
        return new File(main.getFilesDir(), "STORY_PROJECTS_OLD_FILEFOLDER/" + name + "/STORY_PROJECTS_" + file + "_FILENAME");
    }

    private File file(int index) {
        // Saved photos are named by page index, so page 1 is 1.png.
        return new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "STORY MAKER/story/" + index + ".png");
    }

    @Test
    public void saveAsPhotoWritesShownPage() {
        twoPages("story");
        // Page 1 is shown when saving as a photo, so one image is expected and no file is written
        // for page 0.
        Host.swipe(main.storyFragment.viewPager);
        saveDialog(R.id.dialog_save_photo);
        List<Object> pages = savedPages();
        assertEquals(1, pages.size());
        assertSaved(1, pages.get(0));
        assertFalse(file(0).exists());
    }

    @Test
    public void saveAsStoryWritesEveryPage() {
        twoPages("story");
        saveDialog(R.id.dialog_save_story);
        List<Object> pages = savedPages();
        assertEquals(2, pages.size());
        assertSaved(0, pages.get(0));
        assertSaved(1, pages.get(1));
    }

    @Test
    public void saveAsDraftWritesAndOverwrites() throws Exception {
        start(ActivityMain.EXTRA_NAME, "draft");
        pickLayout(0);
        editSave();
        File json = draft("draft", "JSONCONTENT"), thumb = draft("draft", "THUMBANAIL");
        // The editor's save has already written both files; deleting them means only the draft
        // button can recreate them, and && requires that both existed.
        assertTrue(json.delete() && thumb.delete());
        saveDialog(R.id.dialog_save_draft);
        Host.until(() -> json.exists() && !main.storyFragment.dialog_save.isShowing());
        String before = new String(Files.readAllBytes(json.toPath()));
        assertTrue(BitmapFactory.decodeFile(thumb.getPath()).sameAs(main.stickerViews.get(0).createBitmap()));

        // Changing the background makes the second draft differ, so the compare below shows the
        // files were overwritten.
        main.stickerViews.get(0).setBackground(Color.BLUE, 5);
        saveDialog(R.id.dialog_save_draft);
        Host.until(() -> !main.storyFragment.dialog_save.isShowing());
        assertNotEquals(before, new String(Files.readAllBytes(json.toPath())));
        assertTrue(BitmapFactory.decodeFile(thumb.getPath()).sameAs(main.stickerViews.get(0).createBitmap()));
    }

    @Test
    public void autoSaveWritesDraftAndShowsEditedPage() {
        start(ActivityMain.EXTRA_NAME, "auto");
        StickerView page = pickLayout(0);
        Host.click(main.findViewById(R.id.menu_text));
        editSave();
        assertTrue(draft("auto", "JSONCONTENT").exists());
        ImageView shown = main.findViewById(R.id.template_img);
        // After the save, the story screen's image shows the edited page, text sticker included.
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(page.createBitmap()));
    }

    /**
     * Builds one string from the class, matrix values, size and listed fields, so two stickers
     * compare equal only if all of these match.
     */
    private static String describe(Sticker s) {
        float[] m = new float[9];
        s.matrix.getValues(m);
        String d = s.getClass().getSimpleName() + Arrays.toString(m) + s.getWidth() + "x" + s.getHeight();
        if (s instanceof TextSticker) {
            TextSticker t = (TextSticker) s;
            return d + Arrays.asList(t.text, t.fontIndex, t.paint.getTextSize(), t.paint.getColor(), t.textColor,
                    t.textColorIndex, t.bgPaint.getColor(), t.bgColor, t.bgColorIndex, t.isBold, t.isItalic,
                    t.paint.getTypeface().getStyle(), t.isUnderline, t.paint.isUnderlineText(), t.alignment,
                    t.lineSpacingMult, t.lineSpacingAdd, t.getLetterSpacing(), t.mirrored);
        }
        // Every sticker that is not text is assumed to be an AspectLockedSticker.
        AspectLockedSticker a = (AspectLockedSticker) s;
        return d + Arrays.asList(a.lockAspect, a.editable, a.shape, a.border, a.orientation, a.alpha, a.color,
                a.colorPosition, a.fromBitmap, a.isIcon, a.iconResId);
    }

    @Test
    public void draftOpensAsSaved() {
        start(ActivityMain.EXTRA_NAME, "full");
        StickerView first = pickLayout(0);
        // The background is set with an index of -1 next to the colour, and both must survive the
        // draft.
        first.setBackground(0xFF123456, -1);
        Host.click(main.findViewById(R.id.menu_text));
        TextSticker text = (TextSticker) first.getCurrentSticker();
        text.text = "Hi\nthere";
        text.setFont(main.typefaces.get(7), 7);
        text.setTextColor(Color.BLUE, 200);
        text.setBackground(Color.YELLOW, 100);
        text.textColorIndex = 3;
        text.bgColorIndex = 4;
        text.isUnderline = true;
        // The underline flag and the paint's underline are set separately, and describe checks
        // both.
        text.paint.setUnderlineText(true);
        text.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        text.lineSpacingMult = 1.5f;
        text.lineSpacingAdd = 3f;
        text.setBold(true);
        text.setItalic(true);
        text.setLetterSpacing(0.2f);
        text.setMirrored(true);
        // The rotation gives the text a matrix other than identity, so the matrix round trip is
        // tested.
        text.matrix.postRotate(30);
        Host.click(main.findViewById(R.id.menu_icon));
        Host.click(Host.item(main.findViewById(R.id.rcv_icon), 3));
        AspectLockedSticker photo = (AspectLockedSticker) first.getStickerViewList().get(0);
        // A 40x60 magenta bitmap with one cyan pixel at (5,5) shows whether the content and
        // orientation of the photo survive the draft.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        bitmap.setPixel(5, 5, Color.CYAN);
        photo.setDrawable(new BitmapDrawable(main.getResources(), bitmap));
        photo.fromBitmap = true;
        AspectLockedSticker art = (AspectLockedSticker) first.getStickerViewList().get(1);
        art.color = 0x8000FF00;
        art.colorPosition = 6;
        art.setAlpha(120);
        editSave();
        Host.click(main.findViewById(R.id.story_addTemplate));
        pickLayout(5);
        editSave();

        // Keeps the first activity so its pages can be compared with the ones loaded from the
        // draft.
        ActivityMain saved = main;
        // The second activity is opened from the draft file's path through EXTRA_JSON.
        start(ActivityMain.EXTRA_JSON, draft("full", "JSONCONTENT").getPath());
        Host.until(() -> main.findViewById(R.id.story_save) != null);
        assertEquals(2, main.stickerViews.size());
        for (int p = 0; p < 2; p++) {
            StickerView a = saved.stickerViews.get(p), b = main.stickerViews.get(p);
            // Each page's template size and its background colour and index must match.
            assertEquals(saved.templates.get(p).getWidth() + "x" + saved.templates.get(p).getHeight() + a.getColorBG()
                    + "/" + a.getindexBG(), main.templates.get(p).getWidth() + "x" + main.templates.get(p).getHeight()
                    + b.getColorBG() + "/" + b.getindexBG());
            assertEquals(a.getStickerViewList().size(), b.getStickerViewList().size());
            for (int s = 0; s < a.getStickerViewList().size(); s++) {
                assertEquals(describe(a.getStickerViewList().get(s)), describe(b.getStickerViewList().get(s)));
            }
            // Last, the rendered pages must be identical.
            assertTrue("page " + p, a.createBitmap().sameAs(b.createBitmap()));
        }
    }
}
