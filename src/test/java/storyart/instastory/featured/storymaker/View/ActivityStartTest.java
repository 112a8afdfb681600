/*
 * Tests of the start screen: its draft list, the new-story dialog and the native ad template.
 * draft writes fixture folders under the app's files directory, each holding a PNG thumbnail and
 * given a set modification time. start registers billing, launches ActivityStart and waits for its
 * project adapter, so drafts must be written before start is called. Rows are read through
 * Host.item, which scrolls to each position. The tests check newest-first order, opening a draft,
 * swipe-to-delete with its keep and delete answers, and the dialog that opens ActivityMain.
 */
package storyart.instastory.featured.storymaker.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.crop.ui.TemplatesFragment;
import storyart.instastory.featured.storymaker.Host;
import storyeditor.storyart.storymaker.igstory.instastory.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    private static File drafts() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "STORY_PROJECTS_OLD_FILEFOLDER");
    }

    /** A draft folder with a one-colour thumbnail, last modified at that second. */
    private static void draft(String name, int color, long seconds) throws Exception {
        File dir = new File(drafts(), name);
        dir.mkdirs();
        // The bitmap is one flat colour at 9x16, so the pixel sampled later at (4, 8) shows that
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "STORY_PROJECTS_THUMBANAIL_FILENAME"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The time is given in milliseconds: 3000 seconds becomes 3,000,000 ms. Only the relative
        // order of these times matters to the tests.
        dir.setLastModified(seconds * 1000);
    }

    private static ActivityStart start() {
        Host.registerBilling();
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Host.until(() -> activity.projectAdapter != null);
        return activity;
    }

    private static String name(ActivityStart activity, int row) {
        return ((TextView) Host.item(activity.recyclerView, row).findViewById(R.id.name_draft_project)).getText().toString();
    }

    private static int rows(ActivityStart activity) {
        int n = 0;
        while (Host.item(activity.recyclerView, n) != null) n++;
        return n;
    }

    /** Swipes the row to the right through the list, as a finger does. */
    private static void swipe(ActivityStart activity, int row) {
        RecyclerView list = activity.recyclerView;
        View item = Host.item(list, row);
        // The gesture starts 10 px in from the list's left edge, at the row's vertical middle;
        // getTop is relative to the list, which is the view the events go to.
        float y = item.getTop() + item.getHeight() / 2f, x = 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A short first move of 40 px, then the rest of the row's width, so the swipe ends a full
        // row width to the right.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 40, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + item.getWidth(), y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + item.getWidth(), y, 0));
        Host.idle();
        // a frame of the list: the swipe helper moves the row while drawing
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void seeTheDrafts() throws Exception {
        ActivityStart empty = start();
        // With no draft folders, the empty view shows and no row exists.
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(0, rows(empty));

        draft("alpha", Color.RED, 1000);
        draft("beta", Color.GREEN, 3000);
        draft("gamma", Color.BLUE, 2000);
        ActivityStart activity = start();
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(3, rows(activity));
        // The rows are sorted by modification time, newest first: beta (3000), gamma (2000), alpha
        // (1000). This is neither name order nor the order of writing.
        String[] names = {"beta", "gamma", "alpha"};
        int[] colors = {Color.GREEN, Color.BLUE, Color.RED};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], name(activity, i));
            ImageView thumb = Host.item(activity.recyclerView, i).findViewById(R.id.row_draft_project_thumbnail);
            // Each thumbnail loads after its row is bound, so the test waits for the image row by
            // row.
            Host.until(() -> thumb.getDrawable() != null);
            assertEquals(colors[i], ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(4, 8));
        }
    }

    @Test
    public void openADraft() throws Exception {
        draft("alpha", Color.RED, 1000);
        draft("beta", Color.GREEN, 2000);
        ActivityStart activity = start();
        // Row 1 is alpha, the older of the two drafts. Its intent carries the path of the JSON
        // file inside alpha's folder.
        Host.click(Host.item(activity.recyclerView, 1).findViewById(R.id.row_draft_project_thumbnail));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(drafts(), "alpha/STORY_PROJECTS_JSONCONTENT_FILENAME").getPath(),
                intent.getStringExtra(ActivityMain.EXTRA_JSON));
    }

    @Test
    public void deleteADraft() throws Exception {
        draft("alpha", Color.RED, 1000);
        draft("beta", Color.GREEN, 2000);
        draft("gamma", Color.BLUE, 3000);
        ActivityStart activity = start();

        // keep: the swiped-out row comes back, nothing is deleted
        swipe(activity, 1);
        View row = Host.item(activity.recyclerView, 1);
        assertTrue(row.getTranslationX() > 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative answer keeps the draft: the row slides back to zero, all three rows remain
        // and beta's folder still exists.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        assertEquals(0f, row.getTranslationX(), 0f);
        assertEquals(3, rows(activity));
        assertTrue(new File(drafts(), "beta").exists());

        // delete: the folder and its row go, the other rows stay in order and open their own drafts
        swipe(activity, 1);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive answer removes beta's folder and row. Clicking the new row 1 then opens
        // alpha, so positions are remapped after the removal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        assertFalse(new File(drafts(), "beta").exists());
        assertEquals(2, rows(activity));
        assertEquals("gamma", name(activity, 0));
        assertEquals("alpha", name(activity, 1));
        Host.click(Host.item(activity.recyclerView, 1).findViewById(R.id.row_draft_project_thumbnail));
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(ActivityMain.EXTRA_JSON).contains("/alpha/"));
    }

    @Test
    public void startANewStory() throws Exception {
        draft("alpha", Color.RED, 1000);
        ActivityStart activity = start();

        // close: nothing started, the drafts as they were
        Host.click(activity.findViewById(R.id.start_new));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addText_content)).setText("Holiday");
        Host.click(dialog.findViewById(R.id.dialog_save_close));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, rows(activity));
        assertEquals(1, drafts().list().length);

        // add: the editor opens on the templates screen for a story of that name
        Host.click(activity.findViewById(R.id.start_new));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addText_content)).setText("Holiday");
        // The add button starts ActivityMain with the typed name as EXTRA_NAME.
        Host.click(dialog.findViewById(R.id.addText_add));
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Holiday", intent.getStringExtra(ActivityMain.EXTRA_NAME));
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        // Polls because the typefaces are filled after setup returns; the test expects 61 of them.
        Host.until(() -> main.typefaces.size() == 61);
        assertEquals("Holiday", main.pageName);
        // A new story opens on the templates screen in the main container, not in the editor.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof TemplatesFragment);
    }

    @Test
    public void nativeAd() {
        ActivityStart activity = start();
        TemplateView template = activity.findViewById(R.id.my_template2);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Ad", ((TextView) template.getChildAt(0)).getText().toString());
    }
}
