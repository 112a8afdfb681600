// Stands in for the ads UnifiedNativeAd (release-build name c.d.b.b.a.b.j): a plain placeholder ad.
package c.d.b.b.a.b;

public class j {
    /** Destroys the ad: the stand-in holds nothing to free. */
    public void a() {
    }

    /** Told when a native ad has loaded. */
    public interface a_2 {
        void a(j ad);
    }
}
