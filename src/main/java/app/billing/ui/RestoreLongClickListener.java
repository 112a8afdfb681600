/*
 * Only in testMode, a long press on the dialog's back button clears the three purchase flags,
 * saves, and queues acknowledgePurchase for each current purchase; outside testMode it does
 * nothing.
 */
package app.billing.ui;

import android.view.View;

import c.a.a.a.j;

public class RestoreLongClickListener implements View.OnLongClickListener {
    public final BillingDialog.DialogListener callback;

    public RestoreLongClickListener(BillingDialog dialog, BillingDialog.DialogListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View v) {
        if (callback != null) {
            BillingDialogListener billingDialogListener = (BillingDialogListener) callback;
            if (billingDialogListener.manager.testMode) {
                billingDialogListener.manager.removeAdsPurchased = false;
                billingDialogListener.manager.preBuyAll = false;
                billingDialogListener.manager.buyItemPurchased = false;
                billingDialogListener.manager.savePreferences();
                for (j item : billingDialogListener.manager.getPurchases()) {
                    billingDialogListener.manager.acknowledgePurchase(item);
                }
            }
        }
        // Returning false leaves the long press unconsumed, so Android still delivers the click on
        // release, which closes the dialog.
        return false;
    }
}
