/*
 * Shows a horizontal list of background colors for the story being edited and applies the one the
 * user taps. onCreateView takes the editor's StickerView from the host ActivityMain and binds a
 * ColorAdapter with this fragment as its item listener. It then pre-selects and scrolls to the
 * StickerView's current background index. selectBackground writes the tapped color to that
 * StickerView and to the activity's sticker view for currentIndex. The close and picker buttons
 * get listener objects that reach back through this fragment's public fields.
 */
package app.crop.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.adapter.ColorItemListener;
import app.story.colorpicker.ColorPickerDialog;
import storyart.instastory.featured.storymaker.StickerViewPk.StickerView;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class BackgroundFragment  extends Fragment implements ColorItemListener{

    public ActivityMain activity;
    public RecyclerView recyclerView;
    public ColorAdapter colorAdapter;
    public EditFragment editorView;
    public StickerView stickerView;
    public ColorPickerDialog colorDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an ActivityMain, or this cast throws ClassCastException.
        activity= (ActivityMain) getActivity();
        if(activity!=null) {
            editorView= activity.editFragment;
            // This assumes the activity's editFragment is already set; if it is null, this line
            // throws.
            stickerView=editorView.stickerView;

            View view=inflater.inflate(R.layout.fragment_bg,container,false);

            recyclerView=view.findViewById(R.id.rcv_colorBG);
            colorAdapter=new ColorAdapter(activity,this);
            recyclerView.setAdapter(colorAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);

            int indexBG = stickerView.getindexBG();
            Log.d("TAG", "onCreateViewBGG: "+indexBG);
            // The offset is in pixels, so the current background item is placed 20 px from the
            // list's start.
            linearLayoutManager.scrollToPositionWithOffset(indexBG,20);
            // Marking the stored index as selected and rebinding every row makes the current
            // background show as chosen when the panel opens.
            colorAdapter.selectedPosition=indexBG;
            colorAdapter.notifyDataSetChanged();

            view.findViewById(R.id.bg_close).setOnClickListener(new BackgroundCloseListener(this));
            view.findViewById(R.id.bg_colorpicker).setOnClickListener(new ColorPickerOpener(this));
            return view;

        }else {
            // Without a host activity, no view is created.
            return null;

        }
    }

    @Override
    public void selectBackground(int pos) {
        // pos must be a valid index into the adapter's colors list.
        int color=colorAdapter.colors.get(pos);
        stickerView.setBgColor(color,pos);
        // The same color and index are also given to the activity's sticker view for the current
        // page.
        activity.stickerViews.get(activity.currentIndex).setBgColor(color,pos);
        Log.d("TAG", "onCreateView: >>>"+pos); ;
        stickerView.invalidate();
    }

}
