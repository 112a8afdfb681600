package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MoreAppClickListener implements View.OnClickListener {

    public final MoreAppAdapter.MoreAppHolder holder;
    private final MoreAppAdapter adapter;

    public MoreAppClickListener(MoreAppAdapter.MoreAppHolder holder, MoreAppAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The position is looked up at click time, so the item read is the one now bound to
            // this holder.
            String packageName = this.adapter.items.get(holder.getAdapterPosition()).packageName;
            try {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                this.adapter.context
                        .startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                // no store app installed, open the store page in a browser
                Uri uri = Uri
                        .parse("http://play.google.com/store/apps/details?id="
                                + packageName);
                // This second start is outside the inner try, so if no app handles the web URL
                // either, ActivityNotFoundException propagates out of onClick.
                this.adapter.context
                        .startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
