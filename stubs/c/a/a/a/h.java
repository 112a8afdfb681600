// Stand-in for the Play Billing library's consume-response listener (h).
package c.a.a.a;

public interface h {
    void a(g_2 result, String purchaseToken);
}
