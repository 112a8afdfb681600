/*
 * Dialog button handler that deletes the edit fragment's current page through
 * EditFragment.deleteCurrentPage whenever the button is pressed.
 */
package app.crop.ui;

import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener {

    public final EditFragment fragment;

    public ExitClickListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditFragment.deleteCurrentPage(fragment);
    }

}
