/*
 * Handles a tap on a row's buy button by reading the row at the stored position from the manager's
 * items, then either consuming it or starting a purchase flow.
 */
package app.billing.ui;

import android.app.Activity;
import android.view.View;

public class PurchaseClickListener implements View.OnClickListener {
    public final BillingDialog.ItemAdapter adapter;
    public final int position;

    public PurchaseClickListener(BillingDialog.ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener != null) {
            BillingDialogListener billingDialogListener = (BillingDialogListener) adapter.listener;
            // pendingSku lets handlePurchase recognise this SKU and fire onSuccess when its
            // purchase arrives.
            billingDialogListener.manager.pendingSku = billingDialogListener.manager.items.get(position).sku;
            if (billingDialogListener.manager.items.get(position).isPurchased() && billingDialogListener.manager.items.get(position).details.c().equals("inapp")) {
                billingDialogListener.manager.consume(billingDialogListener.manager.pendingSku);
            } else {
                // manager.context must be an Activity; it is the context last passed to start.
                billingDialogListener.manager.launchPurchaseFlow((Activity) billingDialogListener.manager.context, billingDialogListener.manager.items.get(position).details);
            }

        }
    }
}
