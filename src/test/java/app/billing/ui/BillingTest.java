/*
 * Robolectric tests of BillingManager as the start screen drives it, against a billing service
 * from Host.registerBilling that a test can preload with purchases. start and openPremium bring
 * the screen to a ready billing state and open the premium dialog. The tests then check the
 * dialog's rows, a cancelled buy, restoring a recorded purchase, the test-mode long press on Back,
 * a device with no billing service, and BillingManager's level rules called directly on a new
 * manager. BillingManager.instance is a static shared across tests; one test sets it to null
 * before building the activity.
 */
package app.billing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import c.a.a.a.BillingService;
import c.a.a.a.j;
import c.a.a.a.l;
import storyart.instastory.featured.storymaker.Host;
import storyart.instastory.featured.storymaker.View.ActivityStart;
import storyeditor.storyart.storymaker.igstory.instastory.R;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Product ids in the order the premium dialog lists them, with buy_all at index 2 and the five
     * subscriptions at 3 to 7; the row positions used below rely on this order.
     */
    static final String[] SKUS = {"remove_ads", "buy_item", "buy_all", "subs_one_month", "subs_three_month",
            "subs_six_month", "subs_nine_month", "subs_a_year"};

    /** Starts the start screen and waits until billing has connected and handled what the store knows. */
    static ActivityStart start() {
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // All three must hold: the manager is connected, the draft list exists, and every query it
        // started has finished, with completedCount equal to totalCount.
        Host.until(() -> BillingManager.instance.ready && activity.projectAdapter != null
                && BillingManager.instance.completedCount == BillingManager.instance.totalCount);
        return activity;
    }

    /** Clicks the premium button and waits for the premium dialog; returns its list. */
    static RecyclerView openPremium(ActivityStart activity) {
        Host.click(activity.findViewById(R.id.start_premium));
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // rcv_dialog is looked up through the dialog, which has its own window, not through the
        // activity.
        return (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rcv_dialog);
    }

    static String text(RecyclerView rcv, int position, int id) {
        return ((TextView) Host.item(rcv, position).findViewById(id)).getText().toString();
    }

    static View view(RecyclerView rcv, int position, int id) {
        return Host.item(rcv, position).findViewById(id);
    }

    static boolean preBuyAllSaved() {
        // Reads pre_buy_all from the preference_bill file opened in private mode (0), false when
        // it was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("preference_bill", 0)
                .getBoolean("pre_buy_all", false);
    }

    static l details(String type, String title, String period) throws Exception {
        // Only type, title and subscriptionPeriod vary; productId is always p and price always $1,
        // which every expected price below starts with.
        return new l("{\"productId\":\"p\",\"type\":\"" + type + "\",\"title\":\"" + title
                + "\",\"price\":\"$1\",\"subscriptionPeriod\":\"" + period + "\"}");
    }

    static j purchase(String sku) throws Exception {
        // The token is t- followed by the sku, so each sku gets its own token.
        return new j("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t-" + sku + "\"}");
    }

    @Test
    public void premiumDialogListsProductsAndBackClosesIt() {
        Host.registerBilling();
        ActivityStart activity = start();
        RecyclerView rcv = openPremium(activity);
        // Position 8 is past the end: exactly eight rows, one per entry in SKUS.
        assertNull(Host.item(rcv, 8));
        for (int i = 0; i < 8; i++) {
            assertEquals("Buy", text(rcv, i, R.id.btn_buy));
            assertTrue(view(rcv, i, R.id.btn_buy).isEnabled());
            assertEquals(View.GONE, view(rcv, i, R.id.tv_actived).getVisibility());
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.click(dialog.findViewById(R.id.btn_back));
        assertFalse(dialog.isShowing());
        // Back must also drop the manager's reference to the dialog, not just hide it.
        assertNull(BillingManager.instance.dialog);
    }

    @Test
    public void buyEndsUnpaidAndLeavesDialogAsItWas() {
        Host.registerBilling();
        ActivityStart activity = start();
        BillingManager manager = BillingManager.instance;
        RecyclerView rcv = openPremium(activity);
        Object adBefore = activity.nativeAd;

        // Row 7 is subs_a_year, the last product.
        Host.click(view(rcv, 7, R.id.btn_buy));
        // The flow's end reaches the premium button's callback, which loads a new native ad.
        Host.until(() -> activity.nativeAd != adBefore);
        // The sku stays recorded as pending even after the flow has ended.
        assertEquals("subs_a_year", manager.pendingSku);
        // The first broadcast is the purchases-updated intent; response code 1 is the Play Billing
        // code for a user cancel.
        Intent flow = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.vending.billing.PURCHASES_UPDATED", flow.getAction());
        assertEquals(1, flow.getIntExtra("RESPONSE_CODE", 0));

        // A cancelled flow changes nothing: level 0, no flags, nothing saved, the dialog still
        // open and every row still buyable.
        assertEquals(0, manager.currentLevel);
        assertFalse(manager.preBuyAll || manager.removeAdsPurchased || manager.buyItemPurchased);
        assertFalse(preBuyAllSaved());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 8; i++) {
            assertFalse(manager.items.get(i).isPurchased());
            assertEquals("Buy", text(rcv, i, R.id.btn_buy));
            assertTrue(view(rcv, i, R.id.btn_buy).isEnabled());
        }
    }

    @Test
    public void recordedPurchaseShowsActiveAndRestoreConsumesIt() {
        BillingService service = Host.registerBilling();
        // Recorded before start, so both purchases are among what the store reports when billing
        // connects.
        service.recordPurchase("buy_all", "inapp");
        service.recordPurchase("subs_three_month", "subs");
        ActivityStart activity = start();
        BillingManager manager = BillingManager.instance;
        // buy_all and subs_three_month together give 100, not 103: the highest level wins.
        assertEquals(100, manager.currentLevel);
        assertTrue(preBuyAllSaved());

        RecyclerView rcv = openPremium(activity);
        // An owned one-time product offers Restore instead of Buy and shows its active label.
        assertEquals("Restore", text(rcv, 2, R.id.btn_buy));
        assertTrue(view(rcv, 2, R.id.btn_buy).isEnabled());
        assertEquals(View.VISIBLE, view(rcv, 2, R.id.tv_actived).getVisibility());
        // A subscription stays Buy; every subscription is below buy_all's level and is disabled.
        assertEquals("Buy", text(rcv, 4, R.id.btn_buy));
        assertEquals(View.VISIBLE, view(rcv, 4, R.id.tv_actived).getVisibility());
        assertEquals("Active", text(rcv, 4, R.id.tv_actived));
        // Row 3 is subs_one_month, which is not owned, so it has no active label even though it is
        // disabled.
        assertEquals(View.GONE, view(rcv, 3, R.id.tv_actived).getVisibility());
        // Rows 3 to 7 are the five subscriptions, whose levels of 1 to 12 are all at or below 100.
        for (int i = 3; i < 8; i++) {
            assertFalse(view(rcv, i, R.id.btn_buy).isEnabled());
        }

        // Restore consumes the buy_all purchase: the service keeps only the subscription, so its
        // count falls from 2 to 1.
        Host.click(view(rcv, 2, R.id.btn_buy));
        Host.until(() -> "Buy".equals(text(rcv, 2, R.id.btn_buy)));
        assertEquals(1, service.purchases.size());
        assertFalse(manager.items.get(2).isPurchased());
        assertEquals(View.GONE, view(rcv, 2, R.id.tv_actived).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void testModeLongPressOnBackClearsFlagsAndAcknowledges() {
        BillingService service = Host.registerBilling();
        service.recordPurchase("buy_all", "inapp");
        ActivityStart activity = start();
        BillingManager manager = BillingManager.instance;
        // Recorded after start, so buy_item has not been handled by the time of the long press.
        String token = service.recordPurchase("buy_item", "inapp");
        openPremium(activity);
        View back = ShadowDialog.getLatestDialog().findViewById(R.id.btn_back);

        // Outside test mode the long press changes nothing: preBuyAll from the recorded buy_all
        // stays set.
        back.performLongClick();
        assertTrue(manager.preBuyAll);

        manager.testMode = true;
        back.performLongClick();
        // With testMode on, the long press clears all three flags and the saved preference.
        assertFalse(manager.preBuyAll || manager.removeAdsPurchased || manager.buyItemPurchased);
        assertFalse(preBuyAllSaved());
        // Waits until the service marks buy_item's purchase as acknowledged.
        Host.until(() -> service.purchases.get(token).optBoolean("acknowledged"));
        // Each acknowledged purchase is handled again.
        Host.until(() -> manager.buyItemPurchased && manager.preBuyAll);
    }

    @Test
    public void noBillingServiceReportsUnavailableAndPremiumHearsError() {
        // With no instance and no registerBilling call, building the activity makes a new manager
        // that finds no billing service.
        BillingManager.instance = null;
        ShadowLog.clear();
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
        Host.idle();
        BillingManager manager = BillingManager.instance;
        Object adBefore = activity.nativeAd;
        // The ad loads even without billing; a different ad object after the click shows the
        // premium click reached its callback.
        assertTrue(adBefore != null);

        Host.click(activity.findViewById(R.id.start_premium));
        Host.until(() -> activity.nativeAd != adBefore);
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
        assertFalse(manager.ready);
        // No products were ever listed, so no premium dialog was shown.
        assertTrue(manager.items.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, manager.currentLevel);
        assertFalse(preBuyAllSaved());
    }

    @Test
    public void handlePurchaseRaisesLevelsKeepingTheHighest() throws Exception {
        // Built directly, with no activity, so handlePurchase and updateItemState can be called on
        // their own.
        BillingManager m = new BillingManager(RuntimeEnvironment.getApplication());
        // The test product only counts in testMode: the first call is ignored, the second sets and
        // saves preBuyAll without raising the level.
        m.handlePurchase(purchase("android.test.purchased"));
        assertFalse(m.preBuyAll);
        m.testMode = true;
        m.handlePurchase(purchase("android.test.purchased"));
        assertTrue(m.preBuyAll && preBuyAllSaved());
        assertEquals(0, m.currentLevel);

        String[] skus = {"subs_one_month", "subs_three_month", "subs_six_month", "subs_nine_month", "subs_a_year",
                "buy_all", "subs_nine_month", "remove_ads", "buy_item"};
        // The level after each purchase in turn: the months give 1, 3, 6, 9 and 12, buy_all gives
        // 100, and later lower products (subs_nine_month, remove_ads, buy_item) leave it at 100.
        int[] levels = {1, 3, 6, 9, 12, 100, 100, 100, 100};
        for (int i = 0; i < skus.length; i++) {
            m.handlePurchase(purchase(skus[i]));
            // The sku is the assertion message, so a failure names its step.
            assertEquals(skus[i], levels[i], m.currentLevel);
        }
        assertTrue(m.removeAdsPurchased && m.buyItemPurchased);
    }

    @Test
    public void updateItemStateEnablesItemsAboveTheLevel() throws Exception {
        BillingManager m = new BillingManager(RuntimeEnvironment.getApplication());
        int[] skuLevels = {1, 1, 0, 1, 3, 6, 9, 12};
        // At each level a row is enabled only if its sku's level is above it. At level 6, for
        // example, only subs_nine_month (9) and subs_a_year (12) are enabled, plus buy_all.
        for (int level : new int[]{0, 1, 6, 12, 100}) {
            m.currentLevel = level;
            for (int i = 0; i < SKUS.length; i++) {
                // PurchaseItem is an inner class, so it is built through the manager with m.new.
                BillingManager.PurchaseItem item = m.new PurchaseItem(new l("{\"productId\":\"" + SKUS[i] + "\"}"));
                m.updateItemState(item);
                // buy_all (index 2) stays enabled at every level.
                assertEquals(SKUS[i] + " at " + level, i == 2 || skuLevels[i] > level, item.enabled);
            }
        }
        BillingManager.PurchaseItem test = m.new PurchaseItem(new l("{\"productId\":\"android.test.purchased\"}"));
        m.currentLevel = 0;
        m.updateItemState(test);
        // The test product stays disabled unless testMode is on.
        assertFalse(test.enabled);
        m.testMode = true;
        m.updateItemState(test);
        assertTrue(test.enabled);
    }

    @Test
    public void dialogCutsTheAppNameAndNamesThePeriod() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingManager m = new BillingManager(app);
        l[] all = {
                details("inapp", "Remove ads (Story Maker)", ""),
                details("inapp", "Unlock (beta) (Story Maker)", ""),
                details("subs", "Remove (ads) now", "P1M"),
                details("subs", "Plain", "P2M"),
                details("subs", "A (x)", "P3M"),
                details("subs", "B", "P6M"),
                details("subs", "C", "P9M"),
                details("subs", "D", "P1Y"),
                details("subs", "E", "P1W"),
        };
        // Only a trailing parenthesised part is cut: "Unlock (beta) (Story Maker)" loses only its
        // last part, "A (x)" becomes "A", and "Remove (ads) now" is kept whole.
        String[] titles = {"Remove ads", "Unlock (beta)", "Remove (ads) now", "Plain", "A", "B", "C", "D", "E"};
        // Inapp rows show the bare price. P1M, P3M, P6M, P9M and P1Y become words, P2M becomes 2
        // months, and the unmatched P1W is appended as given.
        String[] prices = {"$1", "$1", "$1/ month", "$1/ 2 months", "$1/ 3 months", "$1/ 6 months", "$1/ 9 months",
                "$1/ year", "$1/ P1W"};
        ArrayList<BillingManager.PurchaseItem> items = new ArrayList<>();
        for (l d : all) {
            items.add(m.new PurchaseItem(d));
        }
        BillingDialog dialog = new BillingDialog(app, items, new BillingDialogListener(m));
        RecyclerView rcv = (RecyclerView) dialog.dialog.findViewById(R.id.rcv_dialog);
        // the list makes its rows when laid out in a shown window
        dialog.dialog.show();
        for (int i = 0; i < all.length; i++) {
            assertEquals(titles[i], text(rcv, i, R.id.tvTitltle));
            assertEquals(prices[i], text(rcv, i, R.id.tvPrice));
        }
    }
}
