// Stand-in for the fragment class of the release build's fragment library (b.m.a.i), on android.app.Fragment.
// The platform callbacks call the library's names after calling super.
package b.m.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class i extends Fragment {
    /** Set by overrides where the library's own callback would have run. */
    public boolean F;
    /** View animation (R.anim.*) the view starts when created, set by D; 0 = none. */
    public int enterAnim;

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onCreate. */
    public void b(Bundle savedInstanceState) {
    }

    /** onAttach. */
    public void a(Context context) {
    }

    /** onPause. */
    public void K() {
    }

    /** onResume. */
    public void L() {
    }

    /** onStart. */
    public void M() {
    }

    /** onDestroyView. */
    public void G() {
    }

    /** onDetach. */
    public void J() {
    }

    /** The host activity, or null. */
    public Activity o() {
        return getActivity();
    }

    /** The host activity. */
    public Activity P() {
        return getActivity();
    }

    public Context s() {
        return getContext();
    }

    public Resources z() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = a(inflater, container, savedInstanceState);
        if (view != null && enterAnim != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(getActivity(), enterAnim));
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        K();
    }

    @Override
    public void onResume() {
        super.onResume();
        L();
    }

    @Override
    public void onStart() {
        super.onStart();
        M();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        G();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        J();
    }
}
