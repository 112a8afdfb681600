/*
 * Robolectric tests of the story screen: its page pager and dots, editing and previewing a page,
 * and leaving the story. They use EditorJobsTest's start, pick and screen helpers. addPage picks a
 * layout and saves it back to the story screen, so pages pile up in call order. An empty story is
 * reached by deleting the only page through the confirm dialog. The leave tests check which dialog
 * is shown, the ActivityStart intent, and the interstitial ad.
 */
package app.crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import storyart.instastory.featured.storymaker.Host;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyart.instastory.featured.storymaker.View.ActivityStart;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/** The story screen and leaving the story. */
@RunWith(RobolectricTestRunner.class)
public class StoryScreenTest {
    private ActivityMain main;

    private void click(int id) {
        Host.click(main.findViewById(id));
    }

    /** Picks a layout and saves the page: the story screen. */
    private void addPage(int layout) {
        EditorJobsTest.pick(main, layout);
        click(R.id.edit_save);
        // Once the save dialog has closed, the story screen shows the new page.
        Host.until(() -> !main.saveHistoryDialog.isShowing());
    }

    private Object screen() {
        return EditorJobsTest.screen(main);
    }

    private static int dot(LinearLayout dots, int i) {
        // Gives the resource id a dot's drawable was created from, which tells a selected dot from
        // an unselected one.
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsEditsAndPreviewsThePages() {
        main = EditorJobsTest.start();
        addPage(0);
        click(R.id.story_addTemplate);
        assertTrue(screen() instanceof TemplatesFragment);
        addPage(1);

        ViewPager pager = main.findViewById(R.id.photo_story_page);
        LinearLayout dots = main.findViewById(R.id.viewPageCountDot);
        assertEquals(2, pager.getChildCount());
        assertEquals(2, dots.getChildCount());
        // With two pages, page 0 starts out as the only page with the selected dot.
        assertEquals(R.drawable.select_item_dot, dot(dots, 0));
        assertEquals(R.drawable.non_select_item_dot, dot(dots, 1));
        // Swiping to page 1 moves the selected dot with it.
        Host.swipe(pager);
        assertEquals(R.drawable.non_select_item_dot, dot(dots, 0));
        assertEquals(R.drawable.select_item_dot, dot(dots, 1));

        // A tap on page 0 edits it; Edit edits the page shown, Preview shows it.
        Host.click(pager.getChildAt(0).findViewById(R.id.template_img));
        assertTrue(screen() instanceof EditFragment);
        assertEquals(0, main.editFragment.pageIndex);
        Host.until(() -> main.editFragment.stickerView.getWidth() > 0);
        // The same list instance shows the editor works directly on page 0's stickers.
        assertSame(main.stickerViews.get(0).getStickerViewList(), main.editFragment.stickerView.getStickerViewList());
        click(R.id.back);
        assertTrue(screen() instanceof StoryFragment);
        // The pager is swiped to page 1 before Edit, so pageIndex 1 proves Edit follows the page
        // being shown.
        Host.swipe(main.findViewById(R.id.photo_story_page));
        click(R.id.story_Edit);
        assertEquals(1, main.editFragment.pageIndex);
        click(R.id.back);
        Host.swipe(main.findViewById(R.id.photo_story_page));
        click(R.id.story_preview);
        assertTrue(screen() instanceof PreviewFragment);
        ImageView preview = main.findViewById(R.id.img_preview);
        // The preview matches page 1's render and differs from page 0's, so layouts 0 and 1 must
        // render differently for this check to mean anything.
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(main.stickerViews.get(1).createBitmap()));
        assertFalse(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(main.stickerViews.get(0).createBitmap()));
        click(R.id.preview1);
        assertTrue(screen() instanceof StoryFragment);
    }

    /** Pick a layout, delete the page: the story screen with no pages. */
    private void emptyStory() {
        main = EditorJobsTest.start();
        EditorJobsTest.pick(main, 0);
        click(R.id.menu_delete);
        // The positive button of the delete dialog removes the only page, which leaves the story
        // empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void withNoPagesTheButtonsToastAndBackLeavesAtOnce() {
        emptyStory();
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyView).getVisibility());
        // Edit is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.story_Edit).getVisibility());
        // The toast count is taken before the loop, so each of the three buttons must add exactly
        // one toast.
        int shown = ShadowToast.shownToastCount();
        for (int id : new int[] {R.id.story_Edit, R.id.story_preview, R.id.story_save}) {
            click(id);
            assertEquals(main.getString(R.string.empty_pace), ShadowToast.getTextOfLatestToast());
            // Each button shows the empty-story text and stays on the story screen.
            assertTrue(screen() instanceof StoryFragment);
        }
        assertEquals(shown + 3, ShadowToast.shownToastCount());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(R.id.story_back);
        // With no pages, back shows no new dialog: the latest dialog is still the one from the
        // delete.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(ActivityStart.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingAStoryWithPagesAsksAndGoesThroughTheAd() {
        main = EditorJobsTest.start();
        addPage(0);
        click(R.id.story_back);
        // With pages, back asks for confirmation first.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave this story?", shadowOf(ask).getMessage().toString());
        // The negative button closes the question and keeps the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        click(R.id.story_back);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        // The ad is loaded before the leave is confirmed.
        assertTrue(main.interstitialAd.isLoaded());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityStart.class.getName(), started.getComponent().getClassName());
        // Masking the flags checks that CLEAR_TOP is set, whatever other flags there are.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(main.isFinishing());
        // The ad was shown, and closing it asked for the next one.
        assertTrue(main.interstitialAd.listener instanceof AdCloseListener);
        assertTrue(main.interstitialAd.isLoaded());
    }
}
