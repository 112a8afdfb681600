// Stand-in for the Play Billing library's client (BillingClientImpl, d_2). It binds to the store's billing
// service (BillingService here, handed over by bindService), asks it on a background executor and hands
// the answers to the listeners on the main thread.
package c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

public class d_2 extends c_2 {
    /** State: 0 not connected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version, sent to the service. */
    public String b;
    /** Purchases-updated broadcast holder. */
    public C d;
    public Context e;
    public a_2 i;
    /** Acknowledging supported. */
    public boolean m;
    /** The store's service, once connected. */
    public BillingService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** One background thread: requests run in order. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "BillingClient");
            thread.setDaemon(true);
            return thread;
        }
    });

    public d_2(String version, boolean enablePending, int childDirected, Context context, k listener, int underAge) {
        b = version != null ? version : "stand-in";
        e = context.getApplicationContext();
        d = new C(e, listener);
    }

    /** Ready: connected to the service. */
    public boolean a() {
        return a == 2 && service != null;
    }

    /** Runs the request on the background executor; onTimeout runs on the main thread if it is not done in time. */
    public <T> Future<T> a(Callable<T> request, long timeoutMs, final Runnable onTimeout) {
        final Future<T> future;
        try {
            future = executor.submit(request);
        } catch (RejectedExecutionException ex) {
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    /** The result for a request that could not be scheduled. */
    public g_2 b() {
        return a == 2 ? new g_2(6, "Request could not be scheduled.") : z.n;
    }

    @Override
    public j.a_2 a(String skuType) {
        if (!a()) {
            return new j.a_2(z.n, null);
        }
        List<j> purchases = new ArrayList<>();
        try {
            for (String json : service.getPurchases(skuType)) {
                purchases.add(new j(json));
            }
        } catch (JSONException ex) {
            return new j.a_2(new g_2(6, ex.getMessage()), null);
        }
        return new j.a_2(z.m, purchases);
    }

    @Override
    public void a(final String skuType, final List<String> skus, final m listener) {
        if (!a()) {
            listener.a(z.n, null);
            return;
        }
        Future<Void> future = a(new Callable<Void>() {
            @Override
            public Void call() throws JSONException {
                final List<l> details = new ArrayList<>();
                for (String json : service.getSkuDetails(skuType, skus)) {
                    details.add(new l(json));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(z.m, details);
                    }
                });
                return null;
            }
        }, 30000L, new Runnable() {
            @Override
            public void run() {
                listener.a(z.o, null);
            }
        });
        if (future == null) {
            listener.a(b(), null);
        }
    }

    @Override
    public g_2 a(Activity activity, l details) {
        g_2 result = z.n;
        if (a()) {
            // The store's purchase screen: its outcome comes back as a broadcast, heard by the registered receiver.
            result = new g_2(service.buy(details.b()), "");
        }
        Intent intent = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        intent.setPackage(e.getPackageName());
        intent.putExtra("RESPONSE_CODE", result.a);
        intent.putExtra("DEBUG_MESSAGE", result.b);
        e.sendBroadcast(intent);
        return a() ? z.m : z.n;
    }

    @Override
    public void a(final String purchaseToken, final h listener) {
        if (!a()) {
            listener.a(z.n, purchaseToken);
            return;
        }
        Future<Void> future = a(new Callable<Void>() {
            @Override
            public Void call() {
                final g_2 result = new g_2(service.consume(purchaseToken), "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(result, purchaseToken);
                    }
                });
                return null;
            }
        }, 30000L, new Runnable() {
            @Override
            public void run() {
                listener.a(z.o, purchaseToken);
            }
        });
        if (future == null) {
            listener.a(b(), purchaseToken);
        }
    }

    @Override
    public void a(c.a.a.a.a_2 params, b listener) {
        if (!a()) {
            listener.a(z.n);
        } else if (params.a() == null || params.a().isEmpty()) {
            listener.a(z.i);
        } else if (!m) {
            listener.a(z.b);
        } else if (a(new K(this, params, listener), 30000L, new N(this, listener)) == null) {
            listener.a(b());
        }
    }

    /** The connection to the store's service; setup finishes when it connects. */
    public class a_2 implements ServiceConnection {
        public final f listener;

        public a_2(f listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = (BillingService) binder;
            a = 2;
            m = true;
            listener.a(z.m);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            a = 0;
            listener.a();
        }
    }
}
