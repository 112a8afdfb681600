/*
 * Lists the supplied typefaces and applies a tapped font to the sticker currently selected in the
 * text editor. selectedPosition is set on click and read in onBindViewHolder: the chosen row is
 * drawn in the accent color and the rest in black. Each click rebinds all rows through
 * notifyDataSetChanged. The listener is expected to be a TextEditFragment, whose stickerView
 * supplies the current sticker and is redrawn after the change.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.ui.TextEditFragment;
import app.sticker.motion.Sticker;
import app.sticker.motion.TextSticker;

import java.util.List;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    public List<Typeface> fonts;
    public FontListener listener;
    public LayoutInflater inflater;
    public int selectedPosition = -1;
    public Context context;

    public FontAdapter(Context context, List<Typeface> fonts, FontListener listener) {
        this.listener = listener;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, so changes the caller makes to it show up after the next
        // notify.
        this.fonts = fonts;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_font, parent, false);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        holder.fontView.setTypeface(fonts.get(position));
        // Since -1 matches no row, every font is drawn black until one is tapped.
        if (selectedPosition != position) {
            holder.fontView.setTextColor(context.getResources().getColor(R.color.bg_black));
        } else {
            holder.fontView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public interface FontListener {

    }

    public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView fontView;

        public FontHolder(View itemView) {
            super(itemView);
            fontView = itemView.findViewById(R.id.text_font);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                selectedPosition = getAdapterPosition();
                Typeface typeface = fonts.get(selectedPosition);
                // The listener must be a non-null TextEditFragment, because its stickerView is
                // read straight away.
                TextEditFragment textEditFragment = (TextEditFragment) listener;
                Sticker currentSticker = textEditFragment.stickerView.getCurrentSticker();
                // This is false both when no sticker is selected (null) and for non-text stickers.
                // In those cases only the highlight moves.
                if (currentSticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) currentSticker;
                    // The sticker keeps the index into this list, so it only maps back to the
                    // right typeface while the same font order is used.
                    textSticker.fontIndex = getAdapterPosition();
                    textSticker.paint.setTypeface(typeface);
                    // A new typeface changes glyph sizes, so the text layout is rebuilt before
                    // invalidate redraws the sticker view.
                    textSticker.updateLayout();
                    textEditFragment.stickerView.invalidate();
                }
                // notify observers that the data set changed
                FontAdapter.this.notifyDataSetChanged();
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    }
}
