// Stand-in for the activity base of the release build's fragment library (b.m.a.j), on android.app.Activity.
package b.m.a;

import android.app.Activity;

public class j extends Activity {

    /** The fragment manager of this activity. */
    public o e() {
        return new o(getFragmentManager());
    }
}
