/*
 * Wraps a TemplateAdapter in a Runnable whose run calls its notifyDataSetChanged, so a full
 * refresh can be queued and run later.
 */
package app.adapter;

public class CallbackRunnable implements Runnable {

    public final TemplateAdapter target;

    public CallbackRunnable(TemplateAdapter target) {
        this.target = target;
    }

    @Override
    public void run() {
        // refresh the adapter's observers
        this.target.notifyDataSetChanged();
    }
}
