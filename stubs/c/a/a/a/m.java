// Stand-in for the Play Billing library's sku-details listener (m).
package c.a.a.a;

import java.util.List;

public interface m {
    /** The details of the skus asked; null on failure. */
    void a(g_2 result, List<l> details);
}
