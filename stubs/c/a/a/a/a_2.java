// Stand-in for the Play Billing library's acknowledge params (a_2): the purchase token to acknowledge.
package c.a.a.a;

public class a_2 {
    /** Developer payload. */
    public String a;
    /** Purchase token. */
    public String b;

    public a_2(Object unused) {
    }

    /** The purchase token. */
    public String a() {
        return b;
    }
}
