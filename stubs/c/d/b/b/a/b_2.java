// Stands in for the ads AdListener (release-build name c.d.b.b.a.b_2): every callback does nothing unless overridden.
package c.d.b.b.a;

public abstract class b_2 {
    /** Closed. */
    public void a() {
    }

    /** Failed to load. */
    public void a(int errorCode) {
    }

    /** Loaded. */
    public void c() {
    }

    public void d() {
    }

    /** Opened. */
    public void e() {
    }

    public void m() {
    }
}
