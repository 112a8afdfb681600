// Stand-in for the fragment transaction of the release build's fragment library (b.m.a.D), on android.app.FragmentTransaction.
// android.app's setCustomAnimations wants animator resources, so the enter animation (a view animation, R.anim.*)
// is handed to the added fragments, which start it on their view when it is created.
package b.m.a;

import android.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class D {
    public final FragmentTransaction transaction;
    public final List<i> added = new ArrayList<>();
    public int enterAnim;

    public D(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** View animations for the fragments this transaction shows (the exit animation is not played). */
    public D a(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        return this;
    }

    /** Replaces the fragment in the container. */
    public D a(int containerId, i f) {
        transaction.replace(containerId, f);
        added.add(f);
        return this;
    }

    /** Shows the fragment over the activity's whole content. */
    public D a(i f) {
        transaction.add(android.R.id.content, f);
        added.add(f);
        return this;
    }

    /** Removes the fragment. */
    public D b(i f) {
        transaction.remove(f);
        return this;
    }

    /** Adds a dialog fragment, which shows it. */
    public D a(e_2 f, String tag) {
        transaction.add(f, tag);
        added.add(f);
        return this;
    }

    /** Adds the fragment (op 1, add, is the only one callers use); containerId 0 means no container. */
    public D a(int containerId, i f, String tag, int op) {
        if (containerId == 0) {
            transaction.add(f, tag);
        } else {
            transaction.add(containerId, f, tag);
        }
        added.add(f);
        return this;
    }

    /** Commits; the fragment manager runs it on the main looper. */
    public int a() {
        for (i f : added) {
            f.enterAnim = enterAnim;
        }
        return transaction.commit();
    }
}
