/*
 * Shows 140 icons from the app assets in square cells a quarter of the screen wide, and passes a
 * tapped icon's asset path and number to the listener. iconIds holds 1 to 140, and each id maps to
 * icon/<id>.png both when Glide loads the cell and when a click is reported. The context must be
 * an ActivityMain, because binding reads the display metrics through its window manager.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.ui.IconFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import storyart.instastory.featured.storymaker.View.ActivityMain;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHolder> {

    public List<Integer> iconIds;
    public IconListener listener;
    public LayoutInflater inflater;
    public Context context;

    public IconAdapter(Context context, IconListener listener) {
        this.listener = listener;
        this.context = context;

        inflater = LayoutInflater.from(context);
        iconIds = new ArrayList<>();

        // Ids run 1 to 140 inclusive, so position 0 shows icon 1 and every asset name is position
        // + 1.
        for (int i = 1; i <= 140; i++) {
            iconIds.add(i);
        }
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_icon, parent, false);
        return new IconHolder(view);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // This cast runs on every bind, so an adapter built with any other Context fails here with
        // ClassCastException.
        ActivityMain activityMain = (ActivityMain) context;
        WindowManager wm = activityMain.getWindowManager();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // row 4 items
        float itemWidth = width / 4.0F;
        // Cells are square. A 1080-pixel-wide display gives 270 by 270, and 1081 gives 270.25,
        // which the int casts below truncate to 270.
        float itemHeight = (float) (itemWidth);


        // The sizes are written directly into the icon view's existing layout params, which must
        // already be set by the inflated layout.
        holder.iconView.getLayoutParams().width = (int) itemWidth;
        holder.iconView.getLayoutParams().height = (int) itemHeight;

        // load the icon from the app assets
        RequestBuilder<Drawable> request = Glide.with(context)
                .load("file:///android_asset/icon/".concat(iconIds.get(position) + ".png"));
        request.thumbnail(0.2f);
        // override(80) decodes the image at 80 by 80 pixels, and centerCrop scales it to fill the
        // view, cropping the overflow.
        request.apply(new RequestOptions().override(80)).centerCrop().into(holder.iconView);
    }

    @Override
    public int getItemCount() {
        return iconIds.size();
    }


    public interface IconListener {
        void addIconFromAsset(String name, int idRes);

    }

    public class IconHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;

        public IconHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.row_iv_paintIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                int position = getAdapterPosition();
                String iconUrl = "icon/" + iconIds.get(position) + ".png";

                if (listener != null) {
                    // The listener must be an IconFragment. When it is null, only the rebind runs.
                    IconFragment iconFragment = (IconFragment) listener;
                    iconFragment.addIconFromAsset(iconUrl, iconIds.get(position));
                }
                // notify observers that the data set changed
                IconAdapter.this.notifyDataSetChanged();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

}
