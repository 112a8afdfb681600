/*
 * Preview screen for the current page. It shows a bitmap rendered from the page's saved
 * StickerView or, when there is none, loads a template image from assets through Glide. The
 * preview1 button returns to screen 1.
 */
package app.crop.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.annotation.Nullable;

import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class PreviewFragment extends Fragment implements View.OnClickListener {
    public ActivityMain activity;
    public ImageView previewImage;
    public View previewButton;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);

        activity = (ActivityMain) getActivity();

        previewImage = view.findViewById(R.id.img_preview);
        previewButton = view.findViewById(R.id.preview1);
        previewButton.setOnClickListener(this);

        // If rendering throws, the app goes back to screen 1 instead of leaving the image empty.
        if (activity.stickerViews.get(activity.currentIndex) != null) {
            try {
                Bitmap bm = activity.stickerViews.get(activity.currentIndex).createBitmap();

                previewImage.setImageBitmap(bm);
            } catch (Exception e) {
                activity.showScreen(1);
            }
        } else {
            String templatePath = "file:///android_asset/template/".concat(activity.currentIndex +".jpg");
            com.bumptech.glide.Glide.with(activity).load(templatePath).into(previewImage);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only the preview1 button is handled; clicks on other views do nothing.
        switch(v.getId()){
            case R.id.preview1:
                activity.showScreen(1);
                break;
        }
    }
}
