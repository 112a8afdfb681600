package app.billing.ui;

import java.util.List;

import c.a.a.a.l;

/**
 * Builds the items from the products and the known purchases, then shows the dialog on the
 * manager's context.
 */
public class LoadProductsCallback implements BillingManager.ProductsCallback {
    public final BillingManager manager;

    public LoadProductsCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProducts(List<l> details) {
        manager.buildItems(details);
        manager.showDialog(manager.context);
    }
}
