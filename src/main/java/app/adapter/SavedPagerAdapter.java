/*
 * Pages through saved image files, one page per file, each loaded into an ImageView with Glide.
 * instantiateItem creates a page on demand, adds it to the container and returns the page itself
 * as its key. That is why isViewFromObject compares by identity and destroyItem removes the same
 * view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class SavedPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public List<File> files;

    public SavedPagerAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(this.context).inflate(R.layout.page_saveed, container, false);
        ImageView photo = page.findViewById(R.id.page_saved);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        File file = this.files.get(position);
        com.bumptech.glide.RequestBuilder request = requestManager.asDrawable();
        // the saved file is set directly as the request model
        request.load(file);
        request.into(photo);
        // The pager expects the adapter to add the page to the container itself. Without this the
        // page is never shown.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
