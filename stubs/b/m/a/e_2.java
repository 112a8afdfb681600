// Stand-in for the dialog fragment of the release build's fragment library (b.m.a.e_2), on b.m.a.i (android.app.Fragment)
// with an android.app.Dialog that shows the fragment's view.
package b.m.a;

import android.app.Dialog;
import android.os.Bundle;

public class e_2 extends i {
    /** The dialog, made in onCreate, before a(LayoutInflater, ...) runs. */
    public Dialog ea;
    /** ga: cancelable; ha: shown as a dialog. */
    public boolean ga = true, ha = true;
    boolean dismissed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dismissed = false;
        if (ha) {
            ea = new Dialog(getActivity());
            // dismissed or cancelled by itself: the fragment goes too
            ea.setOnDismissListener(d -> a(true, true));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (ea == null) return;
        if (getView() != null) ea.setContentView(getView());
        ea.setOwnerActivity(getActivity());
        ea.setCancelable(ga);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ea != null) ea.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ea != null) ea.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ea != null) {
            dismissed = true;
            ea.dismiss();
        }
    }

    /** Dismisses the dialog and removes the fragment. */
    public void a(boolean allowStateLoss, boolean fromDialog) {
        if (dismissed) return;
        dismissed = true;
        if (ea != null) ea.dismiss();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
