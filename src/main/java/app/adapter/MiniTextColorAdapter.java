/*
 * Shows small color swatches from a caller-supplied list and applies a tapped color to the current
 * sticker when that sticker is an AspectLockedSticker. selectedPosition decides which swatch shows
 * its marker, and each click rebinds every row. The sticker is found through
 * SelectImgFragment.getStickerView on the owner of the listener, which must therefore be an
 * ImageColorListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.ui.ImageColorListener;
import app.crop.ui.SelectImgFragment;
import app.sticker.motion.AspectLockedSticker;
import app.sticker.motion.Sticker;

import java.util.List;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class MiniTextColorAdapter extends RecyclerView.Adapter<MiniTextColorAdapter.MiniTextColorHolder> {

    public List<Integer> colors;
    public MiniTextColorListener listener;
    public Context context;
    /**
     * -1 matches no position, so no marker shows before the first click.
     */
    public int selectedPosition = -1;

    public MiniTextColorAdapter(Context context, MiniTextColorListener listener, List<Integer> colors) {
        this.context = context;
        this.listener = listener;
        // The list is kept by reference, and positions stored on stickers index into it.
        this.colors = colors;
    }

    @Override
    public MiniTextColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_color_text_mini, parent, false);
        return new MiniTextColorHolder(view);
    }

    @Override
    public void onBindViewHolder(MiniTextColorHolder holder, int position) {
        int color = colors.get(position);
        // SRC mode paints every drawn pixel of the swatch image in the list color.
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

    public interface MiniTextColorListener {

    }

    public class MiniTextColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView colorView;
        public ImageView selectView;

        public MiniTextColorHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_text);
            selectView = itemView.findViewById(R.id.color_text_Select);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                selectedPosition = getAdapterPosition();
                // The color is read before any sticker lookup, so an invalid position fails here,
                // before a sticker is touched.
                int color = colors.get(selectedPosition);
                // listener must be a non-null ImageColorListener; its owner is used to find the
                // sticker view.
                ImageColorListener shapeFragment = (ImageColorListener) listener;
                Sticker currentSticker = SelectImgFragment.getStickerView(shapeFragment.owner).getCurrentSticker();
                // With no current sticker, or one of another type, only the highlight changes.
                if (currentSticker instanceof AspectLockedSticker) {
                    AspectLockedSticker textSticker = (AspectLockedSticker) currentSticker;
                    // Both the color value and its index are stored. colorPosition only points
                    // back to the same color while this list keeps its order.
                    textSticker.color = color;
                    textSticker.colorPosition = selectedPosition;
                    // Changing the field does not redraw by itself, so the sticker view is
                    // invalidated here.
                    SelectImgFragment.getStickerView(shapeFragment.owner).invalidate();
                }
                // notify observers that the data set changed
                MiniTextColorAdapter.this.notifyDataSetChanged();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }
    }
}
