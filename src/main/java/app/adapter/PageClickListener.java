package app.adapter;

import android.view.View;

public class PageClickListener implements View.OnClickListener {

    public final int position;
    public final StickerPagerAdapter pager;

    public PageClickListener(StickerPagerAdapter adapter, int position) {
        this.pager = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Both fields are set before showScreen(3), so they are in place when it runs; the
        // position was fixed when the page was built.
        this.pager.activity.isNewPage = false;
        this.pager.activity.currentIndex = this.position;
        this.pager.activity.showScreen(3);
    }
}
