/*
 * Shows a preview page for each StickerView, drawn by its createBitmap, and a tap on the preview
 * goes to PageClickListener. The list size sets the page count. A null entry gives a page with no
 * image and no click handler. The activity field is read by PageClickListener to set the current
 * index and switch screens.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class StickerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public ActivityMain activity;
    public List<StickerView> stickers;

    public StickerPagerAdapter(ActivityMain activity, List<StickerView> stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return this.stickers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(this.activity).inflate(R.layout.page_photo, container, false);
        ImageView photo = page.findViewById(R.id.template_img);
        // The page is added first, so a failed preview leaves a blank page that still opens.
        container.addView(page);

        try {
            // A null entry skips both the listener and the image, so its page is blank and does
            // not respond to taps.
            if (!(this.stickers.get(position) == null)) {
                // The position is captured now and stays fixed for this page view, even if the
                // list changes later.
                photo.setOnClickListener(new PageClickListener(this, position));
                photo.setImageBitmap(((StickerView) this.stickers.get(position)).createBitmap());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
