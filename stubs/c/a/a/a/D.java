// Stand-in for the Play Billing library's purchases-updated receiver (D): hands the
// "com.android.vending.billing.PURCHASES_UPDATED" broadcast to the purchases-updated listener.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class D extends BroadcastReceiver {
    /** Registered. */
    public boolean b;
    public final C c_4;
    public final k a;

    public D(C outer, k listener) {
        c_4 = outer;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        g_2 result = new g_2(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
        // Only the list extra is read here, unlike the Play Billing library, which falls back to a
        // single purchase in "INAPP_PURCHASE_DATA" when the list is absent.
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        List<j> purchases = null;
        if (data != null) {
            purchases = new ArrayList<>();
            try {
                for (String json : data) {
                    purchases.add(new j(json));
                }
            } catch (JSONException e) {
                purchases = null;
            }
        }
        a.a(result, purchases);
    }
}
