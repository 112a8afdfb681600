/*
 * Positive-button handler of the delete-draft dialog. It reads the swiped row's position from the
 * start activity, deletes that draft through the adapter, drops it from the list and refreshes
 * list visibility. A failed delete shows a toast instead. The dialog is dismissed on every path.
 */
package app.crop.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import storyart.instastory.featured.storymaker.View.ActivityStart;

public class DeleteProjectListener implements DialogInterface.OnClickListener {

    public final ActivityStart.ProjectDeleteListener callback;

    @Override
    public void onClick(DialogInterface d, int id) {
        // Assumes the callback is a SwipeDeleteListener.
        SwipeDeleteListener f = (SwipeDeleteListener) callback;
        ActivityStart app = f.holder.app;
        int position = app.viewHolder.getAdapterPosition();
        List<File> projects = app.projectAdapter.drafts;
        // position is -1 when the row no longer has an adapter position; then only visibility is
        // refreshed.
        if (projects.size() > 0 && position != -1) {
            try {
                app.projectAdapter.deleteDraft(projects.get(position));
                // Removed only after deleteDraft returns, so a failed delete keeps the entry in
                // the list.
                projects.remove(position);
                app.updateListVisibility();
                d.dismiss();
                return;
            } catch (Exception e) {
                app.updateListVisibility();
                Toast.makeText(app, "Can not delete this project", Toast.LENGTH_SHORT).show();
            }
        } else {
            app.updateListVisibility();
        }
        d.dismiss();
    }

    public DeleteProjectListener(ActivityStart activityStart, ActivityStart.ProjectDeleteListener callback) {
        this.callback = callback;
    }
}
