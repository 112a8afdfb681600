/*
 * Holds the main activity as the dialog host that the history-dialog task expects.
 */
package app.crop.ui;

import app.editor.task.ShowHistoryDialogTask;
import storyart.instastory.featured.storymaker.View.ActivityMain;

public class HistoryDialogHost implements ShowHistoryDialogTask.DialogHost {
    public final ActivityMain app;

    public HistoryDialogHost(ActivityMain activityMain) {
        app = activityMain;
    }
}
