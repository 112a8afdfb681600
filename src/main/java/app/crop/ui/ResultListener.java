package app.crop.ui;

import app.editor.task.RefreshTask;

/**
 * Host of the draft save task; RefreshTask reaches the story screen through presenter.
 */
public class ResultListener implements RefreshTask.RefreshHost {
    public final SelectPresenter presenter;

    public ResultListener(SelectPresenter presenter) {
        this.presenter = presenter;
    }
}
