/*
 * Robolectric tests that drive ActivityMain through the image panel. openEditor names the story,
 * picks the first layout and keeps that page's canvas and its first sticker as the placeholder.
 * Each test first touches the placeholder to select it. It then feeds in a generated PNG, either
 * by answering the gallery pick or by writing the camera's output file. Finally it checks the
 * CropFragment's frame, its crop and back buttons, and the sticker's drawable, place and colour
 * fields. Every other helper reads main, canvas and placeholder, so openEditor must run first.
 */
package app.crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;
import app.sticker.motion.TextSticker;
import storyart.instastory.featured.storymaker.Host;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/** The image panel: a photo from the gallery or the camera, cropped into the image sticker, and its colour. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCropTest {
    private ActivityMain main;
    private StickerView canvas;
    private AspectLockedSticker placeholder;

    private void openEditor() {
        // The "crop" name extra starts a new named story, and setup() takes the activity through
        // to a resumed state before the template list is used.
        main = Robolectric.buildActivity(ActivityMain.class, new Intent().putExtra(ActivityMain.EXTRA_NAME, "crop")).setup().get();
        // Waits until the typeface list holds 61 entries and the template list is inflated, so the
        // click on item 0 finds a real view.
        Host.until(() -> main.typefaces.size() == 61 && main.findViewById(R.id.Template_template_rcv) != null);
        Host.click(Host.item(main.findViewById(R.id.Template_template_rcv), 0));
        // Slot 0 of stickerViews is filled only once the chosen layout has become a page.
        Host.until(() -> main.stickerViews.get(0) != null);
        canvas = main.editFragment.stickerView;
        // The cast relies on layout 0 placing an AspectLockedSticker first in the canvas's sticker
        // list.
        placeholder = (AspectLockedSticker) canvas.getStickerViewList().get(0);
    }

    /** Touches the canvas where only the sticker lies. */
    private void touch(Sticker sticker) {
        float[] at = sticker.getMappedCorners();
        // The first two mapped values are used as a corner and moved 4 px inward, so a sticker
        // with its corner at (100, 200) is touched at (104, 204), inside the sticker rather than
        // on its edge.
        float x = at[0] + 4, y = at[1] + 4;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 10 ms apart make a tap, not a drag; the final 0 is
        // the meta state.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Lets posted work finish so the selection is in place before the caller asserts.
        Host.idle();
    }

    private static File png(File file, int left, int right) throws Exception {
        // A 4x1 row of two left pixels and two right pixels; scaling it to 300x100 without
        // filtering gives an exact 150 px left half and 150 px right half.
        Bitmap b = Bitmap.createBitmap(new int[] {left, left, right, right}, 4, 1, Bitmap.Config.ARGB_8888);
        b = Bitmap.createScaledBitmap(b, 300, 100, false);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact colours are kept for the pixel checks.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The gallery answers the started pick with the file; the crop screen opens over the content. */
    private CropFragment pick(File file) {
        Host.click(main.findViewById(R.id.img_gallery));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, started.getAction());
        // Answers the recorded pick intent with RESULT_OK and the file's Uri, as a gallery would.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return opened();
    }

    private CropFragment opened() {
        CropFragment crop = main.editFragment.fadeFragment;
        // The overlay must be laid out (width above zero) before its frame is read.
        Host.until(() -> crop.isAdded() && crop.overlayView.getWidth() > 0);
        // The crop screen's view is a direct child of the window content, so it covers the whole
        // screen rather than sitting inside the editor.
        assertSame(main.findViewById(android.R.id.content), crop.getView().getParent());
        return crop;
    }

    /** The sticker shows the cropped image in its own place and size; the crop screen is gone. */
    private Bitmap assertCropped(CropFragment crop) {
        String place = placeholder.width + "x" + placeholder.height + Arrays.toString(placeholder.getMappedCorners());
        Host.click(crop.getView().findViewById(R.id.crop_crop));
        assertFalse(crop.isAdded());
        Bitmap shown = ((BitmapDrawable) placeholder.drawable).getBitmap();
        // The bitmap shown must match, pixel for pixel, the file the crop view wrote to outputUri.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(crop.cropImageView.outputUri.getPath())));
        assertEquals(place, placeholder.width + "x" + placeholder.height + Arrays.toString(placeholder.getMappedCorners()));
        return shown;
    }

    @Test
    public void galleryPhotoIsCroppedIntoSticker() throws Exception {
        openEditor();
        touch(placeholder);
        assertSame(placeholder, main.editFragment.sticker);
        CropFragment crop = pick(png(new File(main.getCacheDir(), "in.png"), Color.RED, Color.BLUE));
        RectF frame = crop.overlayView.frame;
        // The locked frame has the sticker's aspect within 0.02; for example, a 400x300 sticker
        // needs a frame ratio between 1.313 and 1.353.
        assertEquals(placeholder.width / (float) placeholder.height, frame.width() / frame.height(), 0.02f);
        Bitmap shown = assertCropped(crop);
        // Sampling 1 px in from each side at mid-height shows both halves of the test image
        // survived the crop in order: red on the left, blue on the right.
        assertEquals(Color.RED, shown.getPixel(1, shown.getHeight() / 2));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() - 2, shown.getHeight() / 2));
        assertTrue(placeholder.fromBitmap);
    }

    @Test
    public void cameraPhotoIsCroppedIntoSticker() throws Exception {
        openEditor();
        touch(placeholder);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers a stand-alone capture activity so the capture intent resolves in the package
        // manager.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Host.click(main.findViewById(R.id.img_camera));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write into main.cameraFile through the FileProvider authority
        // formed from the package name plus ".provider".
        assertEquals(FileProvider.getUriForFile(main, main.getPackageName() + ".provider", main.cameraFile), output);
        png(main.cameraFile, Color.GREEN, Color.GREEN);
        // The image is written to cameraFile first, and the result carries no data, so the app
        // must read that file.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        Bitmap shown = assertCropped(opened());
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void backOrFailedLoadLeavesSticker() throws Exception {
        openEditor();
        touch(placeholder);
        // Unlocking before the pick makes the crop unconstrained.
        placeholder.lockAspect = false;
        Drawable before = placeholder.drawable;
        CropFragment crop = pick(png(new File(main.getCacheDir(), "in.png"), Color.RED, Color.BLUE));
        // An unlocked sticker is cropped freely: the frame is the whole crop view.
        assertEquals(new RectF(0, 0, crop.overlayView.getWidth(), crop.overlayView.getHeight()), crop.overlayView.frame);
        Host.click(crop.getView().findViewById(R.id.crop_back));
        assertFalse(crop.isAdded());
        // Back must leave the very same drawable instance on the sticker.
        assertSame(before, placeholder.drawable);

        File broken = new File(main.getCacheDir(), "broken.png");
        // These bytes are not a decodable image, so cropping this file has to fail.
        Files.write(broken.toPath(), "not an image".getBytes());
        crop = pick(broken);
        Host.click(crop.getView().findViewById(R.id.crop_crop));
        assertFalse(crop.isAdded());
        assertNotNull(ShadowToast.getLatestToast());
        assertSame(before, placeholder.drawable);
        // A failed load must neither replace the drawable nor mark the sticker as bitmap-backed.
        assertFalse(placeholder.fromBitmap);
    }

    @Test
    public void colourListColoursOnlyImageSticker() {
        openEditor();
        touch(placeholder);
        List<Integer> colours = main.editFragment.shapeFragment.colors;
        // Item 3 of the image colour list should set both the colour value and its position on the
        // selected sticker.
        Host.click(Host.item(main.findViewById(R.id.rcv_img_color), 3));
        assertEquals((int) colours.get(3), placeholder.color);
        assertEquals(3, placeholder.colorPosition);

        Host.click(main.findViewById(R.id.img_close));
        touch(placeholder);
        RecyclerView list = main.findViewById(R.id.rcv_img_color);
        for (int i = 0; i < colours.size(); i++) {
            // After closing and re-selecting the sticker, only item 3 shows its selection mark.
            assertEquals(i == 3, Host.item(list, i).findViewById(R.id.color_text_Select).getVisibility() == View.VISIBLE);
        }

        // The cast relies on layout 0 holding a TextSticker at index 3.
        TextSticker text = (TextSticker) canvas.getStickerViewList().get(3);
        touch(text);
        int textColour = text.textColor, bgColour = text.bgColor;
        // Opens the panel holding the image colour list while a text sticker is selected; the
        // clicks below check that it then colours nothing, neither the text nor the placeholder.
        main.editFragment.showFragment(4);
        Host.idle();
        Host.click(Host.item(main.findViewById(R.id.rcv_img_color), 5));
        assertEquals(textColour + "/" + bgColour, text.textColor + "/" + text.bgColor);
        assertEquals((int) colours.get(3), placeholder.color);
        assertEquals(3, placeholder.colorPosition);
    }
}
