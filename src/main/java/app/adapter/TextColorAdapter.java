/*
 * Shows text color swatches from the origil_colors resource array, including its first entry, and
 * sends a tapped color with its position to the text editor. selectedPosition marks the chosen
 * swatch in onBindViewHolder. Every click rebinds all rows, so only one marker shows.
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

import app.crop.ui.TextEditFragment;

import java.util.ArrayList;
import java.util.List;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.TextColorHolder> {

    public List<Integer> colors;
    public TextColorListener listener;
    public LayoutInflater inflater;
    public int selectedPosition = -1;

    public TextColorAdapter(Context context, TextColorListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        colors = new ArrayList<>();
        TypedArray ta = context.getResources().obtainTypedArray(R.array.origil_colors);
        // Starting at 0 makes each swatch position equal its resource index. An entry that is not
        // a color reads as 0, which is transparent.
        for (int i = 0; i < ta.length(); i++) {
            colors.add(ta.getColor(i, 0));
        }
        ta.recycle();
    }

    @Override
    public TextColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_color_text, parent, false);
        return new TextColorHolder(view);
    }

    @Override
    public void onBindViewHolder(TextColorHolder holder, int position) {
        int color = colors.get(position);
        // SRC mode paints every drawn pixel of the swatch image in its color.
        holder.colorView.setColorFilter(color, PorterDuff.Mode.SRC);

        if (selectedPosition == position) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public interface TextColorListener {

    }

    public class TextColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView colorView;
        public ImageView selectView;

        public TextColorHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_text);
            selectView = itemView.findViewById(R.id.color_text_Select);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                selectedPosition = getAdapterPosition();

                if (listener != null) {
                    // The listener must be a TextEditFragment. When it is null, only the marker
                    // moves.
                    TextEditFragment textEditFragment = (TextEditFragment) listener;
                    // The color and its index are passed together, so the receiver can record
                    // which swatch was used as well as the value.
                    textEditFragment.applyColor(colors.get(selectedPosition), selectedPosition);
                }
                // notify observers that the data set changed
                TextColorAdapter.this.notifyDataSetChanged();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }
    }
}
