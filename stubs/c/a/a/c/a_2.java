// Stand-in for the Play Billing library's log helper (c.a.a.c.a_2): debug and warning lines through android.util.Log.
package c.a.a.c;

import android.util.Log;

public class a_2 {
    /** Debug line. */
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Warning line. */
    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }
}
