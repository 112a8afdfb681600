package app.crop.ui;

import app.editor.task.RefreshTask;

/**
 * Host of the draft save task; RefreshTask reaches the story screen through presenter.
 */
public class SaveRefreshHost implements RefreshTask.RefreshHost {
    public final SelectPresenter presenter;

    public SaveRefreshHost(SelectPresenter presenter) {
        this.presenter = presenter;
    }
}
