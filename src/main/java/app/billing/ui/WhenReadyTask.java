package app.billing.ui;

/**
 * Pending action: tells the listener that billing is connected.
 */
public class WhenReadyTask implements Runnable {
    public final BillingManager manager;
    public final BillingManager.ReadyListener listener;

    public WhenReadyTask(BillingManager manager, BillingManager.ReadyListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConnected();
    }
}
