// Stands in for Glide's RequestOptions (release-build name c.b.a.g.f_2): the decode size override.
package c.b.a.g;

public class f_2 {
    /** Decode size in pixels, 0 for full size. */
    public int size;

    /** override(size): decode at about this size. */
    public f_2 a(int size) {
        this.size = size;
        return this;
    }
}
