// Stands in for Glide's DiskCacheStrategy (release-build name c.b.a.c.b.r); this loader keeps no cache.
package c.b.a.c.b;

public class r {
    public static final r a = new r();
}
