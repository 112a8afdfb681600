// Stand-in for the Play Billing library's result (BillingResult): a response code and a debug message.
package c.a.a.a;

public class g_2 {
    /** Response code: 0 OK, 1 user canceled, 3 billing unavailable, 7 already owned, 8 not owned, -1 disconnected, -3 time-out. */
    public final int a;
    public final String b;

    public g_2(int code, String message) {
        a = code;
        b = message;
    }
}
