// Stand-in for the fragment manager of the release build's fragment library (b.m.a.o), on android.app.FragmentManager.
package b.m.a;

import android.app.FragmentManager;

public class o {
    public final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public D a() {
        return new D(manager.beginTransaction());
    }
}
