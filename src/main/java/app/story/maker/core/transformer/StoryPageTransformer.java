package app.story.maker.core.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades the story pages as they move away from the centre of the pager.
 */
public class StoryPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setScaleX(1f - distance * 0.15f);
        page.setScaleY(1f - distance * 0.15f);
        page.setAlpha(1f - distance * 0.5f);
    }
}
