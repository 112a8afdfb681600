// Stand-in for the Play Billing library's purchases-updated listener (k).
package c.a.a.a;

import java.util.List;

public interface k {
    /** The outcome of a purchase flow; purchases is null when nothing was bought. */
    void a(g_2 result, List<j> purchases);
}
