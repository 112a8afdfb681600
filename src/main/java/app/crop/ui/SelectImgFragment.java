/*
 * Built inside the edit screen, it reads a colour list from resources into a horizontal
 * MiniTextColorAdapter. It then marks the colour stored on the current image sticker. Its gallery
 * and camera buttons start activity requests whose results come back to the main activity, and
 * close goes back through the edit fragment.
 */
package app.crop.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MiniTextColorAdapter;
import app.story.templates.StoryTemplates;
import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * Panel for the selected image sticker: a photo from the gallery or the camera, its colour, and
 * close.
 */
public class SelectImgFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView; it stays null if the fragment is not attached to an ActivityMain.
     */
    public ActivityMain activity;
    public EditFragment editFragment;
    public RecyclerView colorRecycler;
    public MiniTextColorAdapter colorAdapter;
    /**
     * Filled once per onCreateView from the colour array, in array order, so a list index is a
     * colour position.
     */
    public List<Integer> colors;

    /**
     * Static helper for ImageColorListener and others to reach the edit canvas through this
     * fragment.
     */
    public static StickerView getStickerView(SelectImgFragment fragment) {
        return fragment.editFragment.stickerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_img, container, false);
        activity = (ActivityMain) getActivity();
        // With no activity, no view is built, colorAdapter stays null, and syncWithSticker then
        // returns at once.
        if (activity == null) return null;
        editFragment = activity.editFragment;

        colors = new ArrayList<>();
        TypedArray ta = activity.getResources().obtainTypedArray(R.array.origil_colors);
        for (int i = 0; i < ta.length(); i++) {
            // An entry that is not a colour reads as 0, the value AspectLockedSticker treats as no
            // tint.
            colors.add(ta.getColor(i, 0));
        }
        // The TypedArray has to be recycled once it has been read.
        ta.recycle();

        colorRecycler = view.findViewById(R.id.rcv_img_color);
        colorAdapter = new MiniTextColorAdapter(activity, new ImageColorListener(this), colors);
        colorRecycler.setAdapter(colorAdapter);
        colorRecycler.setItemAnimator(new DefaultItemAnimator());
        colorRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        view.findViewById(R.id.img_gallery).setOnClickListener(this);
        view.findViewById(R.id.img_camera).setOnClickListener(this);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        // Runs after the adapter is set, so it reflects the sticker selected when the panel opens.
        syncWithSticker();
        return view;
    }

    /**
     * Marks the selected image sticker's colour in the list.
     */
    public void syncWithSticker() {
        // Guards calls made before onCreateView has built the list.
        if (colorAdapter == null) return;
        Sticker sticker = getStickerView(this).getCurrentSticker();
        // instanceof is false for null, so with no sticker or a non-image one the previous mark
        // stays.
        if (sticker instanceof AspectLockedSticker) {
            // A sticker that has never been coloured has colorPosition -1, which matches no
            // swatch, so none is marked.
            colorAdapter.selectedPosition = ((AspectLockedSticker) sticker).colorPosition;
            colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_gallery:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Started on the activity, not the fragment, so the picked image reaches the
                // activity's onActivityResult under REQUEST_GALLERY.
                activity.startActivityForResult(intent, ActivityMain.REQUEST_GALLERY);
                break;
            case R.id.img_camera:
                // The returned file is kept on the activity, which receives the REQUEST_CAMERA
                // result.
                activity.cameraFile = StoryTemplates.startCameraCapture(ActivityMain.REQUEST_CAMERA, activity);
                break;
            case R.id.img_close:
                // The same call TextCloseListener uses to close its panel.
                editFragment.showFragment(0);
                break;
        }
    }
}
