// Stand-in for the Play Billing library's client-state listener (f): setup finished, service lost.
package c.a.a.a;

public interface f {
    /** Setup finished with this result. */
    void a(g_2 result);

    /** The connection to the billing service was lost. */
    void a();
}
