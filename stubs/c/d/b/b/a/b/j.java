// Stands in for the ads UnifiedNativeAd (release-build name c.d.b.b.a.b.j): a plain placeholder ad.
package c.d.b.b.a.b;

public class j {
    public boolean destroyed;

    /** Destroys the ad. */
    public void a() {
        destroyed = true;
    }

    /** Told when a native ad has loaded. */
    public interface a_2 {
        void a(j ad);
    }
}
