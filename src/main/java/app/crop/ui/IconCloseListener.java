/*
 * Click handler for the icon panel's close button: when the fragment's activity and that
 * activity's editFragment are both set, it switches the editor to panel 0.
 */
package app.crop.ui;

import android.view.View;

public class IconCloseListener implements View.OnClickListener {

    public final IconFragment fragment;

    public IconCloseListener(IconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (IconFragment.getActivity(fragment) != null
                && IconFragment.getActivity(fragment).editFragment != null)
            IconFragment.getActivity(fragment).editFragment.showFragment(0);
    }
}
