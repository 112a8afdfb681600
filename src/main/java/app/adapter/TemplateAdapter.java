/*
 * Thumbnails are bound by list position, and createTemplate turns the same position into a
 * Template. A tap on a thumbnail appends that template and a null canvas to the activity's shared
 * templates and stickerViews lists. It then points currentIndex at the new page, marks it as new,
 * switches the screen and runs CallbackRunnable. The thumbnail count, the asset file names and the
 * switch cases all have to stay in step by position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.ui.TemplateListener;
import app.crop.ui.TemplatesFragment;
import app.story.maker.core.model.Template;
import app.story.templates.StoryTemplates;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * Grid of the 22 layouts A to V; a tap adds the chosen layout as a new page and opens the editor.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {

    public ActivityMain activity;
    /**
     * onClick casts this to TemplateListener to reach its fragment, so any other TemplateCallback
     * implementation makes a tap throw ClassCastException.
     */
    public TemplateCallback callback;

    public interface TemplateCallback {
    }

    public TemplateAdapter(ActivityMain activity, TemplateCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Layout A is position 0, V is 21.
     */
    public static Template createTemplate(int position) {
        // Every position outside 0 to 20 falls to the default, so 21 gives V, and so does -1,
        // which getAdapterPosition can return while the list is changing.
        switch (position) {
            case 0: return StoryTemplates.createTemplateA();
            case 1: return StoryTemplates.createTemplateB();
            case 2: return StoryTemplates.createTemplateC();
            case 3: return StoryTemplates.createTemplateD();
            case 4: return StoryTemplates.createTemplateE();
            case 5: return StoryTemplates.createTemplateF();
            case 6: return StoryTemplates.createTemplateG();
            case 7: return StoryTemplates.createTemplateH();
            case 8: return StoryTemplates.createTemplateI();
            case 9: return StoryTemplates.createTemplateJ();
            case 10: return StoryTemplates.createTemplateK();
            case 11: return StoryTemplates.createTemplateL();
            case 12: return StoryTemplates.createTemplateM();
            case 13: return StoryTemplates.createTemplateN();
            case 14: return StoryTemplates.createTemplateO();
            case 15: return StoryTemplates.createTemplateP();
            case 16: return StoryTemplates.createTemplateQ();
            case 17: return StoryTemplates.createTemplateR();
            case 18: return StoryTemplates.createTemplateS();
            case 19: return StoryTemplates.createTemplateT();
            case 20: return StoryTemplates.createTemplateU();
            default: return StoryTemplates.createTemplateV();
        }
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateHolder(LayoutInflater.from(activity).inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        // The asset is named by position: position 3 loads template/3.jpg, which must show the
        // layout D that createTemplate(3) builds.
        com.bumptech.glide.Glide.with(activity).load("file:///android_asset/template/" + position + ".jpg").into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // This count must match the 22 switch cases and the 22 asset images 0.jpg to 21.jpg.
        return 22;
    }

    public class TemplateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public TemplateHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_template_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            TemplatesFragment.invokeShowLoading(((TemplateListener) callback).fragment);
            // The new page and its still empty canvas share one index in both lists.
            activity.templates.add(createTemplate(getAdapterPosition()));
            activity.stickerViews.add(null);
            activity.isNewPage = true;
            // The index of the page just appended: with two pages already, templates grows to size
            // 3 and currentIndex becomes 2.
            activity.currentIndex = activity.templates.size() - 1;
            // The lists and the index are set before this call, so the new page is already in
            // place when the screen changes.
            activity.showScreen(3);
            // onClick already runs on the UI thread, where runOnUiThread runs the runnable at once
            // instead of posting it.
            activity.runOnUiThread(new CallbackRunnable(TemplateAdapter.this));
        }
    }
}
