/*
 * Tests of the more-apps screen, reached as a user reaches it: open registers billing, starts the
 * start screen, clicks its more button and builds ActivityMoresApp from the intent that the click
 * started. serve runs the local MoreAppsServer on the port taken from the app's more_apps_url
 * string, so the screen loads its list and icons from that server; the @After hook stops it. The
 * tests cover a loaded list of three rows, opening a row in the store or else a browser, and the
 * error view when nothing answers.
 */
package storyart.instastory.featured.storymaker.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import moreapps.MoreAppsServer;
import storyart.instastory.featured.storymaker.Host;
import storyeditor.storyart.storymaker.igstory.instastory.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityMoresAppTest {
    /**
     * Stays null in tests that never call serve, such as noList, hence the null check in
     * stopServer.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private void serve() throws Exception {
        // Only the port is taken from the app's own URL, so the server listens where the screen
        // will ask.
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.more_apps_url));
        server = MoreAppsServer.start(url.getPort());
    }

    /** Opens the screen with the start screen's more-apps button. */
    private static ActivityMoresApp open() {
        // Billing is registered before the start screen is built, as in every test that launches
        // it.
        Host.registerBilling();
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Host.click(start.findViewById(R.id.start_more));
        Intent intent = shadowOf(start).getNextStartedActivity();
        // The intent's target is checked, then the same intent builds the screen, so whatever it
        // carries reaches ActivityMoresApp.
        assertEquals(ActivityMoresApp.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityMoresApp.class, intent).setup().get();
    }

    private static View row(ActivityMoresApp activity, int i) {
        return Host.item(activity.recyclerView, i);
    }

    @Test
    public void seeMoreApps() throws Exception {
        serve();
        ActivityMoresApp activity = open();
        // Waits for icons as well as rows because the icons arrive after the text. All three must
        // be present before the pixel comparison below.
        Host.until(() -> row(activity, 2) != null
                && ((ImageView) row(activity, 2).findViewById(R.id.icon)).getDrawable() != null
                && ((ImageView) row(activity, 0).findViewById(R.id.icon)).getDrawable() != null
                && ((ImageView) row(activity, 1).findViewById(R.id.icon)).getDrawable() != null);
        String[][] served = {
                {"notes", "Pocket Notes", "Short notes with colours and reminders."},
                {"collage", "Photo Collage", "Put photos side by side in a grid."},
                {"quotes", "Daily Quotes", "A quote a day on a plain card."}};
        // Position 3 gives null: the served list has exactly three entries.
        assertNull(row(activity, 3));
        for (int i = 0; i < 3; i++) {
            View row = row(activity, i);
            assertEquals(served[i][1], ((TextView) row.findViewById(R.id.nam)).getText().toString());
            assertEquals(served[i][2], ((TextView) row.findViewById(R.id.des)).getText().toString());
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.findViewById(R.id.icon)).getDrawable();
            // The expected icon is the very file the server hands out under icons/<id>.png,
            // decoded and compared pixel by pixel with sameAs.
            byte[] png = Files.readAllBytes(new File(MoreAppsServer.DIR, "icons/" + served[i][0] + ".png").toPath());
            assertTrue(icon.getBitmap().sameAs(BitmapFactory.decodeByteArray(png, 0, png.length)));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.moreapp_error).getVisibility());
    }

    @Test
    public void openOne() throws Exception {
        serve();
        ActivityMoresApp activity = open();
        Host.until(() -> row(activity, 1) != null);

        Host.click(row(activity, 1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Row 1, the collage entry, first opens a market: details URI built from its package id.
        assertEquals("market://details?id=example.photo.collage", intent.getDataString());

        // no store app: only a browser answers
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=example.photo.collage"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "example.browser";
        browser.activityInfo.name = "example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        Host.click(row(activity, 1));
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void noList() {
        // No server was started, so the list request fails: the test waits for the error view and
        // expects no rows.
        ActivityMoresApp activity = open();
        Host.until(() -> activity.findViewById(R.id.moreapp_error).getVisibility() == View.VISIBLE);
        assertNull(row(activity, 0));
    }
}
