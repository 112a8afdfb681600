/*
 * Shows background color swatches read from the origil_colors resource array and tracks which one
 * is selected. The constructor fills colors once. onBindViewHolder tints each swatch and shows its
 * marker only at selectedPosition. A click in ColorHolder stores the tapped position, hands it to
 * the listener, then rebinds every row so the old marker clears. Swatch positions are offset by
 * one from the resource array because its first entry is skipped.
 */
package app.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.ui.BackgroundFragment;

import java.util.ArrayList;
import java.util.List;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder>{

    public List<Integer> colors;
    public ColorItemListener listener;
    public LayoutInflater inflater;
    /**
     * -1 matches no adapter position, so no marker is shown until the first click.
     */
    public int selectedPosition = -1;

    public ColorAdapter(Context context, ColorItemListener listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        colors  = new ArrayList<>();
        // The loop starts at index 1, so the array's first color never appears and swatch 0 is
        // array entry 1. An entry that is not a color reads as 0, which is fully transparent.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.origil_colors);

        for (int i = 1; i < ta.length(); i++) {
            colors.add(ta.getColor(i, 0));
        }
        ta.recycle();
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_color_bg, parent, false);
        return new ColorHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        int color = colors.get(position);
        // SRC mode replaces each drawn pixel of the image with the swatch color, so the drawable's
        // own colors don't show through.
        holder.colorView.setColorFilter(color, PorterDuff.Mode.SRC);

        if(selectedPosition==position){
            holder.selectView.setVisibility(View.VISIBLE);
        }else {
            holder.selectView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView colorView;
        public ImageView selectView;
        public ColorHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_bt);
            selectView = itemView.findViewById(R.id.color_bt_Select);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // This is stored before the listener call and the rebind, so the rebind draws the
                // marker on the tapped row.
                selectedPosition = getAdapterPosition();

                if (listener != null) {
                    // The listener is cast to BackgroundFragment, so it must be one. The index it
                    // receives is the swatch position, not the resource array index.
                    BackgroundFragment backgroundFragment = (BackgroundFragment) listener;
                    backgroundFragment.selectBackground(selectedPosition);
                }
                // notify observers that the data set changed
                ColorAdapter.this.notifyDataSetChanged();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }
    }
}
