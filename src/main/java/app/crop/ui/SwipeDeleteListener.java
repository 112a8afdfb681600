/*
 * Delete listener that carries the swipe callback, so the dialog handlers can reach the start
 * activity through holder.
 */
package app.crop.ui;

import storyart.instastory.featured.storymaker.View.ActivityStart;

public class SwipeDeleteListener implements ActivityStart.ProjectDeleteListener {

    public final ProjectSwipeCallback holder;
    public SwipeDeleteListener(ProjectSwipeCallback p){
        super();
        holder = p;
    }
}
