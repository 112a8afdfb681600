// Stand-in for the Play Billing library's acknowledge time-out (N): tells the listener the request timed out.
package c.a.a.a;

public class N implements Runnable {
    public final d_2 client;
    public final b listener;

    public N(d_2 client, b listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(z.o);
    }
}
