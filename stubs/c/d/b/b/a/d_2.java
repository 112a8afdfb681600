// Stands in for the ads AdRequest (release-build name c.d.b.b.a.d_2): a plain request with no parameters.
package c.d.b.b.a;

public class d_2 {
    public final b_2 a;

    public d_2(a_2 builder) {
        a = new b_2();
    }

    /** Request builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2(this);
        }
    }

    /** The request's parameters (none in the stand-in). */
    public static class b_2 {
    }
}
