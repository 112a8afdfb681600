package app.crop.ui;

import android.view.View;

/**
 * Forwards a click to the editor panel of the fragment's activity, if present.
 */
public class TextCloseListener implements View.OnClickListener {

    public final TextEditFragment owner;

    public TextCloseListener(TextEditFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Either the activity or its editor panel may be null. In that case the click is ignored.
        if (TextEditFragment.getMainActivity(this.owner) != null
            && TextEditFragment.getMainActivity(this.owner).editFragment != null) {
            TextEditFragment.getMainActivity(this.owner).editFragment.showFragment(0);
        }
    }
}
