/*
 * Lists saved draft projects and opens one when its thumbnail is tapped. The constructor takes the
 * draft list from C.a on the app files directory and reverses it. Each row's paths are built as
 * draftFolder/<draft name>/<fixed file name>: the thumbnail name is used for the image and the
 * JSON content name when opening. deleteDraft removes a draft's folder under the same directory
 * but leaves the drafts list and the display unchanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.ui.StartDraftListener;
import app.story.templates.StoryTemplates;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import c.d.b.c.k.C;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DraftHolder> {

    public Context context;
    public List<File> drafts;
    public File draftFolder;
    public DraftListener listener;

    public DraftAdapter(Context context, DraftListener listener) {
        this.context = context;
        this.listener = listener;
        // Every per-draft path resolves under this folder in internal storage, keyed by the name
        // of the matching entry in drafts.
        draftFolder = new File(context.getFilesDir(), "STORY_PROJECTS_OLD_FILEFOLDER");
        drafts = new ArrayList<>();
        // This replaces the empty list created just above. The reverse flips whatever order C.a
        // returns.
        drafts = C.a(context.getFilesDir());
        Collections.reverse(drafts);
    }

    @Override
    public DraftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_draft_project, parent, false);
        return new DraftHolder(view);
    }

    @Override
    public void onBindViewHolder(DraftHolder holder, int position) {
        // For a draft named p1 this gives
        // <filesDir>/STORY_PROJECTS_OLD_FILEFOLDER/p1/STORY_PROJECTS_THUMBANAIL_FILENAME. The File
        // is turned into a string through its path.
        String s = draftFolder + "/" + drafts.get(position).getName() + "/"
                + "STORY_PROJECTS_THUMBANAIL_FILENAME";
        // Disk and memory caching are both off, so a thumbnail rewritten at the same path is read
        // afresh on every bind instead of being served from cache.
        Glide.with(context)
                .load(s)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.thumbnailView);
        String nameDraft = drafts.get(position).getName();
        holder.nameView.setText(nameDraft);
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    public interface DraftListener {

    }

    /**
     * 删除草稿
     */
    public void deleteDraft(File file) {
        // Only the given file's name is used. The folder removed is the one with that name under
        // the draft folder, wherever the passed File actually points. The caller has to update
        // drafts and notify.
        File fileFolder = new File(context.getFilesDir(), "STORY_PROJECTS_OLD_FILEFOLDER");
        StoryTemplates.deleteRecursively(new File(fileFolder, file.getName()));
    }

    public class DraftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView thumbnailView;
        public TextView nameView;

        public DraftHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.row_draft_project_thumbnail);
            nameView = itemView.findViewById(R.id.name_draft_project);
            // Only the thumbnail image takes clicks, not the whole row, so tapping the name does
            // nothing.
            thumbnailView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                String nameDraft = drafts.get(getAdapterPosition()).getName();
                // Same path scheme as the thumbnail, ending in
                // STORY_PROJECTS_JSONCONTENT_FILENAME; listener must be a StartDraftListener.
                String s = draftFolder + "/" + nameDraft + "/"
                        + "STORY_PROJECTS_JSONCONTENT_FILENAME";
                ((StartDraftListener) listener).app.openProject(s);

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
