package storyart.instastory.featured.storymaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import moreapps.MoreAppsServer;
import storyart.instastory.featured.storymaker.View.ActivityStart;

/**
 * The start (README): the host offers the store's billing service and the more-apps list, then
 * the launcher runs to resumed. Prints what the start screen shows and writes target/start.png.
 * Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Host.registerBilling();
        HttpServer server = MoreAppsServer.start(8765);
        try {
            ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
            Host.until(() -> activity.projectAdapter != null && activity.nativeAd != null);
            View window = activity.getWindow().getDecorView();
            System.out.println("Start screen:");
            print(window);
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window drawn to target/start.png");
        } finally {
            server.stop(0);
        }
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
