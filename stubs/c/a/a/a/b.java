// Stand-in for the Play Billing library's acknowledge-response listener (b).
package c.a.a.a;

public interface b {
    void a(g_2 result);
}
