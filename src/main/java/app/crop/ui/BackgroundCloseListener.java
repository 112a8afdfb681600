/*
 * Click handler that, when the fragment's activity and that activity's editFragment both exist,
 * calls showFragment(0) on the edit fragment.
 */
package app.crop.ui;

import android.view.View;

public class BackgroundCloseListener implements View.OnClickListener{
    public final BackgroundFragment fragment;

    public BackgroundCloseListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.activity!=null&&fragment.activity.editFragment!=null){
            fragment.activity.editFragment.showFragment(0);}
        }
}
