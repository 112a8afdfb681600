// Stand-in for the Play Billing library's fixed results (z): the results the client reports on its own.
package c.a.a.a;

public class z {
    public static final g_2 m = new g_2(0, "");
    public static final g_2 d = new g_2(5, "Client is already in the process of connecting to the billing service.");
    public static final g_2 n = new g_2(-1, "Service connection is disconnected.");
    public static final g_2 c_4 = new g_2(3, "Billing service unavailable on device.");
    public static final g_2 i = new g_2(5, "Invalid purchase token.");
    public static final g_2 b = new g_2(-2, "Client does not support acknowledging purchases.");
    public static final g_2 o = new g_2(-3, "Timeout communicating with the billing service.");
}
