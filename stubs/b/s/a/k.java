// Stand-in for the release build's default item animator (b.s.a.k); this list plays no item animations.
package b.s.a;

public class k {
}
