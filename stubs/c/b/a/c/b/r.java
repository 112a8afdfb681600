// Stands in for Glide's DiskCacheStrategy (release-build name c.b.a.c.b.r); the loader only records it.
package c.b.a.c.b;

public class r {
    public static final r a = new r();
}
