/*
 * Dialog button handler that only dismisses the dialog; it does not keep the fragment passed in.
 */
package app.crop.ui;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(EditFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
