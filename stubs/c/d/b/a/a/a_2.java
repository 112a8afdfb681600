// Stands in for the native templates' NativeTemplateStyle (release-build name c.d.b.a.a.a_2): no style.
package c.d.b.a.a;

public class a_2 {
}
