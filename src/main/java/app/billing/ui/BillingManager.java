/*
 * Keeps one shared billing manager that binds to the Play Store billing service, fetches details
 * for a fixed list of product and subscription SKUs, turns them into PurchaseItem rows and applies
 * purchases to local state. Requests such as consume, launchPurchaseFlow and querySkuDetails are
 * stored in the single pendingAction slot and run at once by runOrConnect when ready is true;
 * otherwise a connection is started instead. An applied purchase may raise currentLevel, which
 * decides which items stay enabled, and may set preBuyAll, the only flag written to the
 * "preference_bill" preferences. handlePurchases counts finished purchases with completedCount
 * against totalCount to fire onReady, and a purchase matching pendingSku fires onSuccess and
 * redraws the open BillingDialog.
 */
package app.billing.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import c.a.a.a.C;
import c.a.a.a.D;
import c.a.a.a.K;
import c.a.a.a.N;
import c.a.a.a.j;
import c.a.a.a.l;
import c.a.a.a.z;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {
    public static BillingManager instance;
    public Context context;
    /**
     * Off by default; when on, the "android.test.purchased" SKU is queried, applied and shown, and
     * a long press on the back button resets the purchase flags.
     */
    public boolean testMode = false;
    public c.a.a.a.c_2 billingClient;
    public c.a.a.a.k purchaseListener;
    /**
     * Shared with the adapter of each BillingDialog built by showDialog, so it is cleared and
     * refilled in place rather than replaced.
     */
    public ArrayList<PurchaseItem> items = new ArrayList<>();
    public ArrayList<String> skuIds;
    public ArrayList<l> skuDetails;
    public ArrayList<j> purchases;
    public SharedPreferences prefs;
    public boolean preBuyAll, removeAdsPurchased, buyItemPurchased;
    public boolean ready;
    /**
     * completedCount counts purchases finished in the current handlePurchases pass; totalCount is
     * that pass's list size.
     */
    public int completedCount = 0;
    public int totalCount = 0;
    /**
     * Single slot: a newer request overwrites an older one that has not run yet.
     */
    public Runnable pendingAction;

    /**
     * Highest level granted so far: 1, 3, 6, 9 or 12 from subscriptions and 100 from buy_all.
     */
    public int currentLevel = 0;

    public interface BillingCallback {
        void onReady();

        void onError();

        void onSuccess();
    }

    public BillingCallback callback;
    public BillingDialog dialog;
    /**
     * Set by PurchaseClickListener to the SKU of the tapped row.
     */
    public String pendingSku;

    public class PurchaseItem {
        public l details;
        public String sku;
        public j purchase;
        public boolean purchased;
        public boolean enabled;

        public PurchaseItem(l details) {
            this.details = details;
            // sku is copied from details.b() at construction; purchased and enabled start false.
            this.sku = details.b();
        }

        public boolean isPurchased() {
            return purchased;
        }
    }

    /**
     * Singleton.
     */
    public static BillingManager getInstance(Context context) {
        // The first context passed in is kept; later calls ignore theirs.
        if (instance == null) {
            instance = new BillingManager(context);
        }
        return instance;
    }

    public BillingManager(Context context) {
        skuIds = new ArrayList<>();
        skuDetails = new ArrayList<>();
        purchaseListener = new PurchaseUpdateListener(this);
        this.context = context;

        // Purchase state preferences.
        prefs = this.context.getSharedPreferences("preference_bill", Context.MODE_PRIVATE);
        // Connecting here needs a non-null context and purchaseListener already set, both done
        // just above.
        startConnection();

    }

    public void start(Context context, BillingCallback callback) {
        // This context must be an Activity for the buy button to work, because
        // PurchaseClickListener casts it when launching the flow.
        this.context = context;
        this.callback = callback;
        // Rows that are already built mean products were loaded before, so the dialog opens at
        // once; otherwise StartTask waits for the connection.
        if (items.size() > 0) {
            showDialog(context);
        } else {
            whenReady(new StartTask(this, context));
        }
    }

    /**
     * Callback for the start() UI method to execute after the billing
     * connection becomes ready.
     */
    public interface ReadyListener {
        void onConnected();
    }

    /**
     * Run the listener once billing is ready.
     */
    public void whenReady(final ReadyListener listener) {
        pendingAction = new WhenReadyTask(this, listener);
        runOrConnect();
    }

    /**
     * Consume the given product SKU.
     */
    public void consume(final String sku) {
        pendingAction = new ConsumeTask(this, sku);
        runOrConnect();
    }

    /**
     * Query the SKU details for the given list and deliver them through the
     * listener.
     */
    public void querySkuDetails(final List<String> skuList,
                                final boolean subs,
                                final c.a.a.a.m listener) {
        pendingAction = new SkuDetailsTask(this, subs, skuList, listener);
        runOrConnect();
    }

    public final void runOrConnect() {
        // When not ready, the action stays in pendingAction and only a connection attempt is made
        // here.
        if (ready) {
            pendingAction.run();
        } else {
            startConnection();
        }
    }

    interface ProductsCallback {
        void onProducts(List<l> details);
    }

    /**
     * Start a connection with Play Store.
     */
    public final void startConnection() {

            // The client is built once, from the application context, and reused by later calls.
            if (billingClient == null) {
                Context applicationContext = context.getApplicationContext();
                c.a.a.a.k listener = purchaseListener;
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                if (listener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                billingClient = new c.a.a.a.d_2(null, true, 0, applicationContext, listener, 0);
            }
            SetupListener setupListener = new SetupListener(this);
            c.a.a.a.d_2 client = (c.a.a.a.d_2) billingClient;
            c.a.a.a.g_2 result;
            // Each branch below that does not bind picks a result and reports it through
            // setupListener at the end of the method.
            if (client.a()) {
                c.a.a.c.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = z.m;
            } else {
                int state = client.a;
                if (state == 1) {
                    c.a.a.c.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                    result = z.d;
                } else if (state == 3) {
                    c.a.a.c.a_2.b("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    result = z.n;
                } else {
                    // Marks the client as connecting before binding; it is reset to 0 if no bind
                    // succeeds.
                    client.a = 1;
                    // Register the purchases-updated receiver once.
                    C broadcastManager = client.d;
                    D receiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // receiver.b guards registration, so repeated connection attempts register the
                    // receiver only once.
                    if (!receiver.b) {
                        receiverContext.registerReceiver(receiver.c_4.b, filter);
                        receiver.b = true;
                    }
                    c.a.a.c.a_2.a("BillingClient", "Starting in-app billing setup.");
                    client.i = client.new a_2(setupListener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    // Only the first resolved service is tried, and only if it belongs to
                    // com.android.vending and has a class name.
                    if (services != null && !services.isEmpty()) {
                        ResolveInfo info = services.get(0);
                        ServiceInfo serviceInfo = info.serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = info.serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName componentName = new ComponentName(packageName, name);
                                Intent serviceIntent = new Intent(intent);
                                serviceIntent.setComponent(componentName);
                                serviceIntent.putExtra("playBillingLibraryVersion", client.b);
                                if (client.e.bindService(serviceIntent, client.i, 1)) {
                                    c.a.a.c.a_2.a("BillingClient", "Service was bonded successfully.");
                                    // On a successful bind the method returns without calling
                                    // setupListener.a; setupListener was handed to client.i, the
                                    // connection passed to bindService.
                                    return;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            c.a.a.c.a_2.b("BillingClient", message);
                        }
                    }
                    // Every failed bind path ends here with state 0 and result z.c_4.
                    client.a = 0;
                    c.a.a.c.a_2.a("BillingClient", "Billing service unavailable on device.");
                    result = z.c_4;
                }
            }
            setupListener.a(result);

    }

    /**
     * Collect the existing in-app and subscription purchases.
     */
    public ArrayList<j> getPurchases() {
        // Returns null, not an empty list, when no client exists yet.
        if (billingClient == null) {
            return null;
        } else {
            final j.a_2 inapps =
                    billingClient.a("inapp");
            final j.a_2 subscriptions =
                    billingClient.a("subs");
            // In-app purchases come first, then subscriptions; a null list from either query is
            // skipped.
            final ArrayList<j> purchases = new ArrayList<>();
            if (inapps.a != null) {
                purchases.addAll(inapps.a);
            }
            if (subscriptions.a != null) {
                purchases.addAll(subscriptions.a);
            }
            return purchases;
        }
    }

    /**
     * Handle purchases. Acknowledged purchases are applied directly, the
     * others are acknowledged first.
     */
    public void handlePurchases(List<j> purchases) {
        // A null list reports onError and leaves the counters untouched.
        if (purchases == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        completedCount = 0;
        // An empty list makes totalCount 0 and, with no countCompleted call, onReady is not fired
        // from here.
        totalCount = purchases.size();
        for (final j purchase : purchases) {
            // Purchases whose a() is not 1 skip straight to countCompleted at the bottom.
            if (purchase.a() == 1) {
                // A missing "acknowledged" key counts as acknowledged, so such a purchase is
                // applied directly.
                if (purchase.c.optBoolean("acknowledged", true)) {
                    handlePurchase(purchase);
                    continue;
                }
                // With no client, an unacknowledged purchase falls through to countCompleted
                // without being applied.
                if (billingClient != null) {
                    String token = purchase.b();
                    c.a.a.a.a_2 params = new c.a.a.a.a_2(null);
                    params.a = null;
                    params.b = token;
                    AcknowledgeResponseListener listener = new AcknowledgeResponseListener(this, purchase);
                    c.a.a.a.d_2 client = (c.a.a.a.d_2) billingClient;
                    c.a.a.a.g_2 result;
                    // A dead connection, an empty token or client.m being false each pick a result
                    // from z without sending a request.
                    if (!client.a()) {
                        result = z.n;
                    } else if (TextUtils.isEmpty(params.a())) {
                        c.a.a.c.a_2.b("BillingClient", "Please provide a valid purchase token.");
                        result = z.i;
                    } else if (!client.m) {
                        result = z.b;
                    } else {
                        // The listener reports the result once the request completes.
                        if (client.a(new K(client, params, listener), 30000L, new N(client, listener)) != null) {
                            continue;
                        }
                        result = client.b();
                    }
                    listener.a(result);
                    continue;
                }
            }
            countCompleted();
        }
    }

    /**
     * Handle a single purchase.
     */
    public final void handlePurchase(j purchase) {
        // A null purchase still counts toward totalCount.
        if (purchase == null) {
            countCompleted();
            return;
        }
        // Subscriptions and buy_all raise currentLevel, remove_ads sets its flag and saves,
        // buy_item only sets its flag in memory, and unknown SKUs change nothing here.
        switch (purchase.c()) {
            case "android.test.purchased":
                if (testMode) {
                    preBuyAll = true;
                    savePreferences();
                }
                break;
            case "buy_all":
                raiseLevel(100);
                break;
            case "remove_ads":
                removeAdsPurchased = true;
                savePreferences();
                break;
            case "buy_item":
                buyItemPurchased = true;
                break;
            case "subs_nine_month":
                raiseLevel(9);
                break;
            case "subs_a_year":
                raiseLevel(12);
                break;
            case "subs_six_month":
                raiseLevel(6);
                break;
            case "subs_three_month":
                raiseLevel(3);
                break;
            case "subs_one_month":
                raiseLevel(1);
                break;
        }
        if (items != null) {
            for (final PurchaseItem item : items) {
                if (item.sku.equals(purchase.c())) {
                    item.purchase = purchase;
                    item.purchased = true;
                }
                // Every item is re-evaluated, not only the matching one, because a raised
                // currentLevel can disable lower-level items.
                updateItemState(item);
            }
            if (pendingSku != null && purchase.c().equals(pendingSku)) {
                // Clearing it to "" means later purchases of this SKU do not fire onSuccess until
                // a row is tapped again.
                pendingSku = "";
                if (callback != null) {
                    callback.onSuccess();
                }
                refreshDialog();
            }
        }
        countCompleted();
    }

    public final void launchPurchaseFlow(final Activity activity, final l details) {
        pendingAction = new LaunchFlowTask(this, details, activity);
        runOrConnect();
    }

    public final void countCompleted() {
        completedCount++;
        // Equality rather than >= makes onReady fire once per pass: with totalCount 3 it fires on
        // the third call only.
        if (completedCount == totalCount && callback != null) {
            callback.onReady();
        }
    }

    /**
     * Queue the purchase task for the given purchase.
     */
    public void acknowledgePurchase(final j purchase) {
        pendingAction = new AcknowledgeTask(this, purchase);
        runOrConnect();
    }

    /**
     * Query Play for the available products.
     */
    public final void queryProducts(final ProductsCallback callback) {
        final ArrayList<String> normalSkuList = new ArrayList<>();
        final ArrayList<String> subSkuList = new ArrayList<>();
        skuDetails.clear();
        skuIds.clear();
        // In testMode the test SKU goes first, so it leads both skuIds and the built rows.
        if (testMode) {
            normalSkuList.add("android.test.purchased");
        }
        normalSkuList.add("remove_ads");
        normalSkuList.add("buy_item");
        normalSkuList.add("buy_all");
        // skuIds ends up as normal SKUs followed by subscriptions, and buildItems sorts rows into
        // this order.
        skuIds.addAll(normalSkuList);
        subSkuList.add("subs_one_month");
        subSkuList.add("subs_three_month");
        subSkuList.add("subs_six_month");
        subSkuList.add("subs_nine_month");
        subSkuList.add("subs_a_year");
        skuIds.addAll(subSkuList);

        // Only the normal list is queried here; the subscription list is handed to
        // ProductsQueryCallback along with the caller's callback.
        querySkuDetails(normalSkuList, false, new ProductsQueryCallback(this, subSkuList, callback));
    }

    /**
     * Load the information needed to show the available products on screen.
     */
    public final void loadProducts() {
        queryProducts(new LoadProductsCallback(this));
    }

    /**
     * Build the list of items to display for the SKUs.
     */
    public final void buildItems(List<l> skuDetails) {
        // Here skuDetails is the parameter, which shadows the field, and the list passed in is
        // reordered in place.
        if (skuDetails != null) {
            items.clear();
            ArrayList<l> sortedDetails = new ArrayList<>();
            // For each SKU in skuIds order, takes the first matching entry and removes it from the
            // input, so entries whose SKU is not in skuIds are dropped; input [subs_one_month,
            // remove_ads] becomes [remove_ads, subs_one_month].
            for (int i = 0; i < skuIds.size(); i++) {
                for (int j = 0; j < skuDetails.size(); j++) {
                    if (skuDetails.get(j).b().equals(skuIds.get(i))) {
                        sortedDetails.add(skuDetails.get(j));
                        skuDetails.remove(j);
                        break;
                    }
                }
            }
            skuDetails.clear();
            skuDetails.addAll(sortedDetails);
            for (final l details : skuDetails) {
                final PurchaseItem item = new PurchaseItem(details);
                // Enabled state is set before purchases are matched, and it depends only on
                // currentLevel, not on purchased.
                updateItemState(item);
                if (purchases != null) {
                    for (final j purchase : purchases) {
                        if (purchase.c().equals(item.sku)) {
                            // Only purchases whose a() is 1 mark the row purchased.
                            if (purchase.a() == 1) {
                                item.purchase = purchase;
                                item.purchased = true;
                            }
                        }
                    }
                }
                this.items.add(item);
            }
        } else {
            for (final l productDetails : skuDetails) {
                final PurchaseItem item = new PurchaseItem(productDetails);
                this.items.add(item);
            }
        }
    }

    public final void showDialog(Context context) {
        // Each call builds a new dialog and replaces the field, so refreshDialog reaches only the
        // latest one.
        dialog = new BillingDialog(context, items, new BillingDialogListener(this));
        if (dialog.dialog != null)
            dialog.dialog.show();
    }

    /**
     * Update the state of the view linked to the given SKU so it displays
     * according to the purchase status.
     */
    public final void updateItemState(final PurchaseItem item) {
        // Levels here match those in handlePurchase: with currentLevel 6, the one-, three- and
        // six-month rows plus remove_ads and buy_item are disabled, while the nine-month, year and
        // buy_all rows stay enabled.
        switch (item.sku) {
            case "android.test.purchased":
                // Outside testMode the test row keeps its enabled value, which is false for a new
                // item.
                if (testMode) {
                    updateItemEnabled(item, 1);
                }
                break;
            case "buy_all":
                updateItemEnabled(item, 100);
                // buy_all is then forced on, whatever the level.
                item.enabled = true;
                break;
            case "remove_ads":
                updateItemEnabled(item, 1);
                break;
            case "buy_item":
                updateItemEnabled(item, 1);
                break;
            case "subs_one_month":
                updateItemEnabled(item, 1);
                break;
            case "subs_nine_month":
                updateItemEnabled(item, 9);
                break;
            case "subs_a_year":
                updateItemEnabled(item, 12);
                break;
            case "subs_six_month":
                updateItemEnabled(item, 6);
                break;
            case "subs_three_month":
                updateItemEnabled(item, 3);
                break;
        }
    }

    public final void updateItemEnabled(final PurchaseItem item, final int level) {
        // Strictly greater: an item of level 6 is disabled once currentLevel is 6.
        item.enabled = (level > currentLevel);
    }

    public final void raiseLevel(final int level) {
        // Keeps the maximum, so a one-month purchase after a year stays at 12; preBuyAll is set
        // and saved even when the level does not rise.
        if (currentLevel < level) {
            currentLevel = level;
        }
        preBuyAll = true;
        savePreferences();
    }

    public void savePreferences() {
        // Only pre_buy_all is written, while removeAdsPurchased and buyItemPurchased stay in
        // memory; apply() writes asynchronously.
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pre_buy_all", preBuyAll);
        editor.apply();
    }

    public void refreshDialog() {
        BillingDialog dialog = this.dialog;
        if (dialog != null) {
            // The dialog context must be an Activity, since it is cast here, and the adapter is
            // touched only while that Activity is alive.
            Activity activity = (Activity) dialog.context;
            if (activity != null && !activity.isDestroyed() && !((Activity) dialog.context).isFinishing()) {
                BillingDialog.ItemAdapter adapter = dialog.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
