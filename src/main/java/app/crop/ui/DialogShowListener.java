/*
 * Show listener that AddProjectDialog registers on its dialog; onShow takes no action.
 */
package app.crop.ui;

import android.content.DialogInterface;

public class DialogShowListener implements DialogInterface.OnShowListener {

    public DialogShowListener(AddProjectDialog dialog) {}

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
