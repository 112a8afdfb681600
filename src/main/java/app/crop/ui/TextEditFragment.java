/*
 * Text-styling panel for the sticker editor's selected text sticker. onCreateView takes the
 * sticker view from the main activity's edit fragment and binds the buttons, the font list and the
 * seek bar. The panel then works in modes held in selectedMode: the text-color and
 * background-color buttons show a shared color list, letter spacing and line spacing share one
 * seek bar, and the other buttons act at once. Each click changes the current TextSticker, and
 * refreshTextControls then resets the highlights and scrolls the lists to the sticker's values.
 * Color and seek-bar changes write back through applyColor and onProgressChanged, and only
 * TextSticker selections are edited.
 */
package app.crop.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FontAdapter;
import app.adapter.TextColorAdapter;
import app.sticker.motion.Sticker;
import app.sticker.motion.TextSticker;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class TextEditFragment extends Fragment implements View.OnClickListener
        , FontAdapter.FontListener, TextColorAdapter.TextColorListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Tag under which the edit-text dialog is added to the fragment manager.
     */
    private static final String fragmentTag = "editText";

    public LinearLayoutManager fontLayoutManager;
    /**
     * Created in onCreateView but set on colorRecycler only when a color button is clicked.
     */
    public LinearLayoutManager colorLayoutManager;
    public ImageView textColorButton;
    public ImageView bgColorButton;
    public ImageView spaceButton;
    public ImageView spaceMultiButton;

    public ImageView boldButton,italicButton,underlineButton,alignRightButton,
            alignCenterButton,alignLeftButton,editTextButton;

    public SeekBar sizeSeekBar;

    public RecyclerView fontRecycler,colorRecycler;
    public TextColorAdapter colorAdapter;
    public FontAdapter fontAdapter;
    /**
     * Taken from the edit fragment in onCreateView; every handler reads the current sticker from
     * it.
     */
    public StickerView stickerView;
    public ActivityMain mainActivity;
    public EditFragment editorHost;
    /**
     * colorTarget is 1 for text color and 2 for background, set by the last color button and read
     * by applyColor. selectedMode holds one of the STATUS_ values and decides what
     * refreshTextControls restores. accentColor is replaced by the colorAccent resource in
     * onCreateView.
     */
    public int colorTarget,accentColor = Color.BLUE,selectedMode=0;
    /**
     * The option view currently shown, either the color list or the seek bar; each click hides it
     * first, so at most one is visible.
     */
    public View activeView=null;
    /**
     * Values of selectedMode; the numbers only need to differ from one another.
     */
    private static final byte STATUS_SPACE=4;
    private static final byte STATUS_SPACE_MUTILINE=3;
    private static final byte STATUS_TEXT_COLOR=1;
    private static final byte STATUS_BG_COLOR=2;
    private static final byte STATUS_NONE=0;

    /**
     * Values of sizeMode, which tells onProgressChanged whether the seek bar sets letter spacing
     * or line spacing.
     */
    private static final byte NORMAL_SIZE_MODE=1;
    private static final byte MUTILINE_SIZE_MODE=2;
    public int sizeMode=NORMAL_SIZE_MODE;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Makes the controls match the current text sticker. Bold, italic and underline get the accent
     * tint when set, and exactly one alignment button is tinted. The active mode's button is
     * tinted, and its color list or seek bar is moved to the sticker's value. Nothing happens
     * without a sticker view or when the selection isn't text.
     */
    public void refreshTextControls(){
        if (stickerView==null)return;
        Sticker current=stickerView.getCurrentSticker();
        if (current instanceof TextSticker){
            TextSticker textCurrent = (TextSticker)current;
            if(textCurrent.isBold){
                boldButton.setColorFilter(accentColor);
            }else{boldButton.setColorFilter(null);}

            if(textCurrent.isItalic){
                italicButton.setColorFilter(accentColor);
            }else{italicButton.setColorFilter(null);}

            if(textCurrent.isUnderline){
                underlineButton.setColorFilter(accentColor);
            }else{underlineButton.setColorFilter(null);}

            /* ALIGN */
            alignRightButton.setColorFilter(null);
            alignCenterButton.setColorFilter(null);
            alignLeftButton.setColorFilter(null);
            // Center is the fallback, so any alignment other than opposite or normal highlights
            // the center button.
            ImageView alignCurrent = alignCenterButton;
            Layout.Alignment align = textCurrent.alignment;
            if (align == Layout.Alignment.ALIGN_OPPOSITE){
                alignCurrent = alignRightButton;
            }else if (align == Layout.Alignment.ALIGN_NORMAL){
                alignCurrent = alignLeftButton;
            }
            alignCurrent.setColorFilter(accentColor);

            /* COLOR */
            textColorButton.setColorFilter(null);
            bgColorButton.setColorFilter(null);

            /* SPACE */
            spaceButton.setColorFilter(null);
            spaceMultiButton.setColorFilter(null);

            // All color and spacing buttons were cleared just above, so only the active mode's
            // button ends up tinted.
            if (selectedMode==STATUS_TEXT_COLOR||selectedMode==STATUS_BG_COLOR){
                int idx=0;
                if (selectedMode==STATUS_TEXT_COLOR){
                    textColorButton.setColorFilter(accentColor);
                    idx=textCurrent.textColorIndex;
                    Log.d("TAG", "updateStatusMenu: "+idx);
                }else{
                    bgColorButton.setColorFilter(accentColor);
                    idx=textCurrent.bgColorIndex;
                }
                // Marks the stored index as selected and scrolls to it; an offset of half the list
                // width puts that item's start at the middle of the list.
                colorAdapter.selectedPosition=idx;
                colorAdapter.notifyDataSetChanged();
                colorLayoutManager.scrollToPositionWithOffset(idx, colorRecycler.getWidth() / 2);

            }else
                if (selectedMode==STATUS_SPACE){
                spaceButton.setColorFilter(accentColor);
                // Example: a letter spacing of 0.1 gives round(0.1 × 50 + 10) = 15.
                int progress = modifySize(textCurrent.getLetterSpacing());
                sizeSeekBar.setProgress(progress);
                Log.d("TAG", "STATUS_SPACE: >>"+progress);

            }else if(selectedMode==STATUS_SPACE_MUTILINE){
                spaceMultiButton.setColorFilter(accentColor);
                // Inverse of (progress + 8) / 50 in onProgressChanged, clamped to 0..100. Example:
                // a multiplier of 1.0 gives round(50 - 8) = 42.
                int progress = Math.round((textCurrent.lineSpacingMult * 50) - 8);
                if (progress > 100) progress = 100;
                if (progress < 0) progress = 0;
                sizeSeekBar.setProgress(progress);
                Log.d("TAG", "STATUS_SPACE_MUTILINE: >>"+progress);

            }

            /* FONT */
            int idx=textCurrent.fontIndex;
            // The font list always follows the sticker's font, whatever the mode.
            fontLayoutManager.scrollToPositionWithOffset(idx,fontRecycler.getWidth()/2);
            fontAdapter.selectedPosition = idx;
            fontAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_text, viewGroup, false);
        // The host must be an ActivityMain, since the edit fragment and the typefaces are read
        // from it.
        this.mainActivity = (ActivityMain) getActivity();
        this.accentColor = this.mainActivity.getResources().getColor(R.color.colorAccent);
        ActivityMain activityMain = this.mainActivity;
        if (activityMain != null) {
            editorHost = activityMain.editFragment;
            // Each new view starts with no mode, so neither the color list nor the seek bar is
            // tied to a button yet.
            selectedMode=STATUS_NONE;

            // The panel shares the editor's sticker view instead of owning one, so its edits apply
            // to what the editor shows.
            stickerView = editorHost.stickerView;
            editTextButton =  inflate.findViewById(R.id.editText);

            /* STATUS MENU */
            textColorButton = inflate.findViewById(R.id.txt_rcv_color_mautext);
            bgColorButton =  inflate.findViewById(R.id.txt_rcv_color_maubg);
            spaceButton=inflate.findViewById(R.id.txt_space);
            spaceMultiButton=inflate.findViewById(R.id.txt_space_muti);
            boldButton=inflate.findViewById(R.id.txt_typebold);
            italicButton=inflate.findViewById(R.id.txt_typeitali);
            underlineButton=inflate.findViewById(R.id.txt_underline);

            sizeSeekBar= inflate.findViewById(R.id.text_size_Sb);
            colorRecycler=inflate.findViewById(R.id.textColorRcv);

            alignRightButton= inflate.findViewById(R.id.txt_aligRight);
            alignCenterButton= inflate.findViewById(R.id.txt_aligCenter);
            alignLeftButton= inflate.findViewById(R.id.txt_aligLeft);

            textColorButton.setOnClickListener(this);
            bgColorButton.setOnClickListener(this);
            underlineButton.setOnClickListener(this);
            spaceButton.setOnClickListener(this);
            spaceMultiButton.setOnClickListener(this);
            boldButton.setOnClickListener(this);
            italicButton.setOnClickListener(this);

            alignRightButton.setOnClickListener(this);
            alignCenterButton.setOnClickListener(this);
            alignLeftButton.setOnClickListener(this);
            editTextButton.setOnClickListener(this);

            /* INIT VIEW MENU */
            fontRecycler = inflate.findViewById(R.id.rcv_font);
            fontAdapter=new FontAdapter(mainActivity, mainActivity.typefaces,this);
            fontRecycler.setAdapter(fontAdapter);
            // The snap helper settles the font list with an item at its center after a fling.
            new LinearSnapHelper().attachToRecyclerView(fontRecycler);
            // Orientation 0 is horizontal, and the list is not reversed.
            fontLayoutManager=new LinearLayoutManager(mainActivity, 0, false);
            fontRecycler.setLayoutManager(fontLayoutManager);
            fontRecycler.setItemAnimator(new DefaultItemAnimator());

            // Kept aside until a color button attaches it, because the color list gets its adapter
            // on first use.
            colorLayoutManager=new LinearLayoutManager(mainActivity, 0, false);

            inflate.findViewById(R.id.text_close).setOnClickListener(new TextCloseListener(this));
            sizeSeekBar.setOnSeekBarChangeListener(this);

            // Runs once every view is bound, so the panel opens showing the selected sticker's
            // font and styles.
            refreshTextControls();
            return inflate;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Non-text selections leave the panel unchanged.
        Sticker sticker = stickerView.getCurrentSticker();
        if (!(sticker instanceof TextSticker)) {
            return;
        }
        TextSticker current = (TextSticker) sticker;
        int id = view.getId();
        Layout.Alignment alignType;
        // Hiding the previous option view first means that changing mode swaps the color list and
        // the seek bar; the toggles and alignment buttons leave neither visible.
        if (activeView!=null)activeView.setVisibility(View.GONE);

        switch (id) {

            case R.id.txt_rcv_color_mautext:
                selectedMode=STATUS_TEXT_COLOR;

                colorRecycler.setVisibility(View.VISIBLE);
                activeView=colorRecycler;
                // 1 makes applyColor write the text paint; the background button uses 2.
                colorTarget = 1;

                // The color adapter is created on first use and reused after that; both branches
                // attach the layout manager and the adapter again.
                if (colorAdapter==null){
                    colorAdapter = new TextColorAdapter(mainActivity, this);
                    colorRecycler.setItemAnimator(new DefaultItemAnimator());
                    colorRecycler.setLayoutManager(colorLayoutManager);
                    colorRecycler.setAdapter(colorAdapter);
                }else{
                    colorRecycler.setItemAnimator(new DefaultItemAnimator());
                    colorRecycler.setLayoutManager(colorLayoutManager);
                    colorRecycler.setAdapter(colorAdapter);
                }
                break;
            case R.id.txt_rcv_color_maubg:
                selectedMode=STATUS_BG_COLOR;

                colorRecycler.setVisibility(View.VISIBLE);
                activeView=colorRecycler;
                colorTarget = 2;

                if (colorAdapter==null){
                    colorAdapter = new TextColorAdapter(mainActivity, this);
                    colorRecycler.setItemAnimator(new DefaultItemAnimator());
                    colorRecycler.setLayoutManager(colorLayoutManager);
                    colorRecycler.setAdapter(colorAdapter);
                }else{
                    colorRecycler.setItemAnimator(new DefaultItemAnimator());
                    colorRecycler.setLayoutManager(colorLayoutManager);
                    colorRecycler.setAdapter(colorAdapter);
                }
                break;
            case R.id.txt_space:
                selectedMode=STATUS_SPACE;

                sizeSeekBar.setVisibility(View.VISIBLE);
                activeView=sizeSeekBar;
                // sizeMode picks what onProgressChanged writes, and refreshTextControls then moves
                // the bar to the sticker's current letter spacing.
                sizeMode= NORMAL_SIZE_MODE;
                break;
            case R.id.txt_space_muti:
                selectedMode=STATUS_SPACE_MUTILINE;

                sizeSeekBar.setVisibility(View.VISIBLE);
                activeView=sizeSeekBar;
                // Line-spacing mode: the seek bar now drives lineSpacingMult, and
                // refreshTextControls moves it to the current multiplier.
                sizeMode = MUTILINE_SIZE_MODE;

                break;
            case R.id.txt_typebold:
                selectedMode=STATUS_NONE;
                activeView=null;
                // Bold and italic flip through the sticker's setters, reading the current flag.
                current.setBold(Boolean.valueOf(!current.isBold));
                break;
            case R.id.txt_typeitali:
                selectedMode=STATUS_NONE;
                activeView=null;
                current.setItalic(Boolean.valueOf(!current.isItalic));
                break;

            case R.id.txt_underline:
                selectedMode=STATUS_NONE;
                activeView=null;
                Boolean valueOf = Boolean.valueOf(!current.isUnderline);
                // Underline is set straight on the paint and on the flag, with no setter, so both
                // change together and refreshTextControls can read the flag.
                current.paint.setUnderlineText(valueOf.booleanValue());
                current.isUnderline = valueOf;
                break;

            case R.id.txt_aligRight:
                selectedMode=STATUS_NONE;
                activeView=null;
                // ALIGN_OPPOSITE aligns to the right for left-to-right text.
                alignType = Layout.Alignment.ALIGN_OPPOSITE;

                current.alignment = alignType;
                // updateLayout rebuilds the text layout with the new alignment before the sticker
                // view is told to update the sticker.
                current.updateLayout();
                stickerView.updateSticker(current);
                break;
            case R.id.txt_aligCenter:
                selectedMode=STATUS_NONE;
                activeView=null;
                alignType = Layout.Alignment.ALIGN_CENTER;

                current.alignment = alignType;
                current.updateLayout();
                stickerView.updateSticker(current);
                break;
            case R.id.txt_aligLeft:
                selectedMode=STATUS_NONE;
                activeView=null;
                alignType = Layout.Alignment.ALIGN_NORMAL;

                current.alignment = alignType;
                current.updateLayout();
                stickerView.updateSticker(current);
                break;

            case R.id.editText:
                selectedMode=STATUS_NONE;

                // refreshTextControls never touches this button, so its tint stays after the
                // click.
                editTextButton.setColorFilter(accentColor);
                activeView=null;

                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                // Added through a fragment transaction under fragmentTag; back and outside touches
                // can't cancel it, and TextDialogCallback wraps this fragment.
                DialogFragment addTextDialog = new EditTextDialog(new TextDialogCallback(this));
                addTextDialog.setCancelable(false);
                addTextDialog.setShowsDialog(true);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(addTextDialog, fragmentTag);
                fragmentTransaction.commit();
                break;
            default:
                break;
        }
        // Every click ends by resetting the controls and redrawing, so the sticker view shows the
        // change at once.
        refreshTextControls();
        stickerView.invalidate();

    }

    /**
     * Maps letter spacing to seek-bar progress as round(spacing × 50 + 10), clamped to 0..100;
     * this is the inverse of (progress - 10) / 50 in onProgressChanged. Example: -0.2 gives 0 and
     * 1.8 gives 100.
     */
    private int modifySize(float size){
        int convert = Math.round((size * 50) + 10);
        if (convert > 100) return 100;
        if (convert < 0) return 0;
        return convert;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags write back, so the setProgress calls made in refreshTextControls don't
        // change the sticker.
        if (fromUser) {
            Sticker cur = stickerView.getCurrentSticker();

            if (cur instanceof TextSticker) {

                if (sizeMode==MUTILINE_SIZE_MODE){
                    // Example: progress 42 gives (42 + 8) / 50 = 1.0, so progress 0..100 covers
                    // multipliers 0.16 to 2.16.
                    float size=(float)(progress+8)/50;
                    ((TextSticker) cur).lineSpacingMult=size;
                    ((TextSticker) cur).updateLayout();

                }else  if (sizeMode==NORMAL_SIZE_MODE){
                // Example: progress 10 gives a letter spacing of 0, and progress 0..100 covers
                // -0.2 to 1.8.
                float size=(float)(progress-10)/50;
                ((TextSticker) cur).setLetterSpacing(size);
            }
            }
            stickerView.invalidate();
        }

        Sticker cur = stickerView.getCurrentSticker();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }



    /**
     * Called from the color list with a color and its list index. colorTarget decides whether the
     * text paint or the background paint gets the color, and the index is stored so
     * refreshTextControls can select it again. While colorTarget is still 0, before any color
     * button is pressed, only a redraw happens.
     */
    public void applyColor(int color, int idx) {


        Sticker current = stickerView.getCurrentSticker();
        if (current instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) current;

            if (colorTarget == 1) {
                textSticker.paint.setColor(color);
                textSticker.textColor = color;
                textSticker.textColorIndex = idx;
            } else if ((colorTarget == 2)) {
                textSticker.bgPaint.setColor(color);
                textSticker.bgColor = color;
                textSticker.bgColorIndex = idx;
            }

        }
        stickerView.invalidate();
        Log.d("TAG", "onClickColorText: "+colorTarget);
    }

    public static ActivityMain getMainActivity(TextEditFragment fragment) {
        // The activity set in onCreateView; null before that runs.
        return fragment.mainActivity;
    }

    public static ImageView getEditTextButton(TextEditFragment fragment) {
        // The edit button, which onClick tints when it opens the edit-text dialog.
        return fragment.editTextButton;
    }


}
