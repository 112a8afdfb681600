/*
 * Icon panel for the editor. It shows icons from IconAdapter in a four-column vertical grid. When
 * the adapter reports a pick, it decodes the named asset into a bitmap, adds it to the editor
 * canvas as an icon sticker and closes the panel. onCreateView stores the activity, its
 * editFragment and that fragment's canvas, so addIconFromAsset depends on it having run.
 */
package app.crop.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import app.adapter.IconAdapter;
import app.sticker.motion.AspectLockedSticker;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class IconFragment extends Fragment implements IconAdapter.IconListener {
    public RecyclerView iconList;
    public IconAdapter adapter;
    public StickerView stickerView;
    /**
     * Static accessor that IconCloseListener uses to reach the activity; it returns null before
     * onCreateView has run.
     */
    public static ActivityMain getActivity(IconFragment fragment) {
        return fragment.activity;
    }
    public ActivityMain activity;
    public EditFragment editFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icon, container, false);

        activity = (ActivityMain) getActivity();
        if (activity == null) return null;
        // The activity's editFragment must already have its canvas, since it is read here once and
        // reused for every pick.
        editFragment = activity.editFragment;
        stickerView = editFragment.stickerView;

        iconList = view.findViewById(R.id.rcv_icon);
        adapter = new IconAdapter(activity, this);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false);

        iconList.setAdapter(adapter);
        iconList.setItemAnimator(new DefaultItemAnimator());
        iconList.setLayoutManager(layoutManager);

        view.findViewById(R.id.icon_close).setOnClickListener(new IconCloseListener(this));
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void addIconFromAsset(String name, int idRes) {
        AssetManager assets = activity.getAssets();
        Bitmap 	bitmap = null;
        InputStream is;
        try {
            is = assets.open(name);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {

            Drawable drawable;

            BitmapDrawable mDrawable = new BitmapDrawable(getResources(), bitmap);

            drawable = mDrawable;

            AspectLockedSticker sticker = new AspectLockedSticker(drawable, activity);
            sticker.fromBitmap = true;
            // Marking the sticker as an icon keeps it out of EditFragment's placeholder handling,
            // which tests isIcon == false. The resource id is also kept on the sticker.
            sticker.isIcon = true;
            sticker.iconResId = idRes;
            stickerView.addSticker(sticker);

            // After adding, the editor switches to panel 0, which shows the empty panel and clears
            // the icon highlight.
            editFragment.showFragment(0);
        }
    }

}
