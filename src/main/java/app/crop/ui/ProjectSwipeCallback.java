package app.crop.ui;

import android.app.Dialog;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.s.a.A;
import b.s.a.B;
import storyart.instastory.featured.storymaker.View.ActivityStart;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class ProjectSwipeCallback extends b.s.a.y.d_2 {
    public final ActivityStart app;

    public ProjectSwipeCallback(ActivityStart activityStart, int dragDir, int swipeDir){
        super(dragDir, swipeDir);
        app = activityStart;
    }

    /**
     * Returning false refuses every move, so rows cannot be reordered by dragging.
     */
    @Override public boolean b(RecyclerView recyclerView, RecyclerView.x source, RecyclerView.x target) {
        return false;
    }

    /**
     * Draws a swiped row. Only the default drawing at the end affects what is shown.
     */
    @Override public void a(Canvas c,
                                      RecyclerView recyclerView,
                                      RecyclerView.x viewHolder,
                                      float dX, float dY,
                                      int actionState,
                                      boolean isCurrentlyActive) {

        View itemView = viewHolder.b_4;

        // A holder without an adapter position (-1) draws nothing.
        if (viewHolder.k() == -1) {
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
        A uiUtil = B.a;
        ((B) uiUtil).a(c, recyclerView, viewHolder.b_4, dX, dY, actionState,
                isCurrentlyActive);
    }

    /**
     * A row swiped away is kept as viewHolder, and a dialog asks whether to delete its draft.
     */
    @Override public void a(RecyclerView.x viewHolder, int direction) {
        app.viewHolder = viewHolder;
        app.isDeleting = true;
        b.b.a.l.a_2 builder = new b.b.a.l.a_2(app);
        builder.a(R.string.dialog_delete_draft);
        builder.b(R.string.ok, new DeleteProjectListener(app, new StartFragmentHolder(this)));
        builder.a(R.string.cancel, new RefreshDialogListener(app, new StartFragmentHolder(this)));
        Dialog dialog = builder.a();
        dialog.setCancelable(false);
        dialog.show();
    }
}
