// Stand-in for the Play Billing library's acknowledge request (K): run on the client's executor,
// asks the store to acknowledge the token, then hands the result to the listener on the main thread.
package c.a.a.a;

import java.util.concurrent.Callable;

public class K implements Callable<Void>, Runnable {
    public final d_2 client;
    public final a_2 params;
    public final b listener;
    public g_2 result;

    public K(d_2 client, a_2 params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    /** Background: the store's answer. */
    @Override
    public Void call() {
        result = new g_2(client.service.acknowledge(params.a()), "");
        client.handler.post(this);
        return null;
    }

    /** Main thread: the listener hears it. */
    @Override
    public void run() {
        listener.a(result);
    }
}
