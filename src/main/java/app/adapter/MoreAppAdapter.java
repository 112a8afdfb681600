/*
 * Lists MoreAppItem entries with an icon, name and description, and attaches to each row a
 * MoreAppClickListener that opens the item's store page. The list is held by reference and read by
 * position both here and in the click listener, through the public items and context fields.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MoreAppItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MoreAppHolder>{

    public Context context;

    public List<MoreAppItem> items;

    public MoreAppAdapter(List<MoreAppItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MoreAppHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MoreAppHolder(LayoutInflater.from(context).inflate(R.layout.item_moreapp, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MoreAppHolder viewHolder, int i) {

        // The icon field is handed to Glide unchanged as its model, so it must hold something
        // Glide can load. thumbnail(0.2f) asks for a fifth-size preview while the full image
        // loads.
        RequestBuilder<Drawable> builder = Glide.with(this.context).load(this.items.get(i).icon);
        builder.thumbnail(0.2f);
        builder.into(viewHolder.iconView);
        viewHolder.nameView.setText(this.items.get(i).name);
        viewHolder.descView.setText(this.items.get(i).description);

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class MoreAppHolder extends RecyclerView.ViewHolder{

        public TextView descView;
        public ImageView iconView;
        public TextView nameView;

        public MoreAppHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.icon);
            this.descView = view.findViewById(R.id.des);
            this.nameView = view.findViewById(R.id.nam);
            // One listener is made per holder, with this holder and the outer adapter. A recycled
            // view therefore reads its current position at click time, not the one it had when
            // created.
            view.setOnClickListener(new MoreAppClickListener(this, MoreAppAdapter.this));
        }
    }
}
