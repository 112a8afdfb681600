/*
 * Closes the billing dialog when its back button is tapped and then calls onClose, casting the
 * listener, so the listener given must be a BillingDialogListener.
 */
package app.billing.ui;

import android.view.View;

public class DialogCloseClickListener implements View.OnClickListener {
    public final BillingDialog dialog;
    public final BillingDialog.DialogListener callback;

    public DialogCloseClickListener(BillingDialog dialog, BillingDialog.DialogListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        if (callback != null) {
            BillingDialogListener billingDialogListener = (BillingDialogListener) callback;
            billingDialogListener.onClose();
        }
    }
}
