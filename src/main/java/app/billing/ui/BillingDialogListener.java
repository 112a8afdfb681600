package app.billing.ui;

/**
 * The premium dialog's listener; its clicks reach the manager. Once the dialog is closed the
 * manager no longer refreshes it.
 */
public class BillingDialogListener implements BillingDialog.DialogListener {
    public final BillingManager manager;

    public BillingDialogListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClose() {
        manager.dialog = null;
    }
}
