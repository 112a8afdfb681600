/*
 * Crop screen for the sticker being edited in ActivityMain, which supplies the source image URI,
 * the page name and the edit fragment. onCreateView wires both buttons, lays a clickable block
 * view over the layout, and builds a per-page cache path for the crop output. It chooses a fixed
 * or freestyle crop frame from the current sticker, then loads the image into uCrop. Static
 * accessors give other classes the views and activity of a given instance.
 */
package app.crop.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;

import storyart.instastory.featured.storymaker.View.ActivityMain;

import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * Crop screen built on uCrop views. Crop output goes to CropResultCallback, and transform events go to
 * CropTransformListener.
 */
public class CropFragment extends Fragment implements View.OnClickListener
{
    public View blockView;

    public UCropView cropView;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;

    public ActivityMain mainActivity;

    public TransformImageView.TransformImageListener transformListener = new CropTransformListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_crop, container, false);

        // The host must be an ActivityMain, since the image URI, page name and edit fragment below
        // are all read from it.
        mainActivity = (ActivityMain)getActivity();

        rootView.findViewById(R.id.crop_back).setOnClickListener(this);
        rootView.findViewById(R.id.crop_crop).setOnClickListener(this);

        blockView = rootView.findViewById(R.id.crop_blockView);
        // Raised above its siblings and made clickable, so while visible it takes touches meant
        // for the views beneath it.
        blockView.bringToFront();
        blockView.setClickable(true);

        Uri inputUri = mainActivity.cropImageUri;

        // Each level is made with mkdir, which creates a single directory, so the temp directory
        // must exist before the page directory inside it.
        File tempDir = new File(mainActivity.getCacheDir(), ActivityMain.tempStickerName);
        tempDir.mkdir();
        File pageDir = new File(tempDir, mainActivity.pageName);
        pageDir.mkdir();

        // The timestamp keeps each crop's output name distinct within the page directory. uCrop
        // writes this file itself.
        File outputDir = new File(pageDir, "temp_sticker_" + System.currentTimeMillis());

        cropView = rootView.findViewById(R.id.crop_cropview);
        cropImageView = cropView.getCropImageView();

        overlayView = cropView.getOverlayView();

        Sticker currentSticker = mainActivity.editFragment.sticker;
        if (currentSticker instanceof AspectLockedSticker && ((AspectLockedSticker)currentSticker).lockAspect) {
            // Keeps the crop frame at the sticker's shape; for example, a 400 by 200 sticker gives
            // a ratio of 2.0.
            overlayView.setTargetAspectRatio((float) currentSticker.getWidth() / currentSticker.getHeight());
        } else {
            overlayView.setFreestyleCropMode(1);
        }

        try {
            // If loading fails, the error is only printed and the transform listener below is
            // still attached.
            cropImageView.setImageUri(inputUri, Uri.fromFile(outputDir));
        } catch (Exception e) {
            e.printStackTrace();
        }

        cropImageView.setTransformImageListener(transformListener);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Back closes the crop without saving. Crop writes a PNG and reports through
        // CropResultCallback.
        if (viewId != R.id.crop_back)
        {
            if (viewId == R.id.crop_crop) {
                cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, new CropResultCallback(this));
            }
        }
        else {
            mainActivity.editFragment.closeCrop();
        }
    }

    public static UCropView getCropView(CropFragment cropFragment) {
        return cropFragment.cropView;
    }

    public static View getBlockView(CropFragment cropFragment) {
        return cropFragment.blockView;
    }

    public static ActivityMain getMainActivity(CropFragment cropFragment) {
        return cropFragment.mainActivity;
    }
}
