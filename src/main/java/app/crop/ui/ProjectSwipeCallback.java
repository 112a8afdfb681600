/*
 * Swipe handling for the start screen's project list. Dragging to reorder is refused. A swipe
 * stores the row, sets the activity's deleting flag and opens a confirmation dialog that back or
 * an outside touch can't cancel. OK goes to DeleteProjectListener and Cancel to
 * RefreshDialogListener; both reach the activity through a SwipeDeleteListener wrapping this
 * callback.
 */
package app.crop.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import storyart.instastory.featured.storymaker.View.ActivityStart;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class ProjectSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final ActivityStart app;

    public ProjectSwipeCallback(ActivityStart activityStart, int dragDir, int swipeDir){
        super(dragDir, swipeDir);
        app = activityStart;
    }

    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, so rows keep their order.
        return false;
    }

    @Override public void onChildDraw(Canvas c,
                                      RecyclerView recyclerView,
                                      RecyclerView.ViewHolder viewHolder,
                                      float dX, float dY,
                                      int actionState,
                                      boolean isCurrentlyActive) {

        View itemView = viewHolder.itemView;

        // Rows without an adapter position (-1) are skipped, so no swipe offset is drawn for them.
        if (viewHolder.getAdapterPosition() == -1) {
            return;
        }

        boolean isDeleting = app.isDeleting;
        int itemHeight = itemView.getBottom() - itemView.getTop();
        int itemWidth = itemView.getRight() - itemView.getLeft();
        itemView.getLeft();
        int halfWidth = itemWidth / 2;
        int leftMargin = app.iconMargin;
        itemView.getRight();
        int rightMargin = app.iconMargin;
        itemView.getTop();
        int halfHeight = itemHeight / 2;
        int topMargin = app.iconMargin;
        itemView.getBottom();
        int bottomMargin = app.iconMargin;

        // Default drawing of the swiped item
        ItemTouchUIUtil uiUtil = getDefaultUIUtil();
        // The default drawing translates the row by dX, so it follows the finger.
        uiUtil.onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState,
                isCurrentlyActive);
    }

    /**
     * A row swiped away is kept as viewHolder, and a dialog asks whether to delete its draft.
     */
    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Stored before the dialog opens because DeleteProjectListener reads the row's position
        // from this field.
        app.viewHolder = viewHolder;
        app.isDeleting = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(app);
        builder.setMessage(R.string.dialog_delete_draft);
        builder.setPositiveButton(R.string.ok, new DeleteProjectListener(app, new SwipeDeleteListener(this)));
        builder.setNegativeButton(R.string.cancel, new RefreshDialogListener(app, new SwipeDeleteListener(this)));
        Dialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through one of its two buttons, and each of
        // them refreshes list visibility.
        dialog.setCancelable(false);
        dialog.show();
    }
}
