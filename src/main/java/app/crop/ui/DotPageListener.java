/*
 * Listens to the story pager and, whenever a page is selected, walks the fragment's dot views. It
 * gives the dot at the same index the selected drawable and every other dot the plain one.
 */
package app.crop.ui;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * Marks the dot of the page shown in the story pager.
 */
public class DotPageListener implements ViewPager.OnPageChangeListener {
    public final StoryFragment fragment;

    public DotPageListener(StoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dots change only when a page is selected, not while it is being dragged.
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Dots are matched to pages by index; if position is past the last dot, every dot ends up
        // unselected.
        List dots = StoryFragment.getDotViews(fragment);
        for (int i = 0; i < dots.size(); i++) {
            ((ImageView) dots.get(i)).setImageDrawable(ContextCompat.getDrawable(StoryFragment.getActivity(fragment),
                    i == position ? R.drawable.select_item_dot : R.drawable.non_select_item_dot));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
