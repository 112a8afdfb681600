/*
 * Shows story templates in a three-column grid and handles the back button. onCreateView gives a
 * TemplateAdapter a TemplateListener that holds this fragment. The static invokeShowLoading and
 * getActivity let other code that holds the fragment open the loading dialog or reach the
 * activity. The loading dialog is stored on the activity's loadingDialog field instead of in this
 * fragment.
 */
package app.crop.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateAdapter;
import storyart.instastory.featured.storymaker.View.ActivityMain;
import storyart.instastory.featured.storymaker.View.ActivityStart;
import storyeditor.storyart.storymaker.igstory.instastory.R;

public class TemplatesFragment extends Fragment implements View.OnClickListener {
    public ActivityMain activity;
    public RecyclerView rcf;
    public TemplateAdapter adapter;

    public static void invokeShowLoading(TemplatesFragment fragment) {
        fragment.showLoadingDialog();
    }

    public static ActivityMain getActivity(TemplatesFragment fragment) {
        return fragment.activity;
    }

    /**
     * The dialog is shown only if its window exists, but it is stored in activity.loadingDialog
     * either way.
     */
    public final void showLoadingDialog() {
        AlertDialog.Builder loadingDialog = new AlertDialog.Builder(this.activity);
        LayoutInflater inflater = this.requireActivity().getLayoutInflater();
        loadingDialog.setView(inflater.inflate(R.layout.dialog_loading, null));
        Dialog dialog = loadingDialog.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
        }

        this.activity.loadingDialog = dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.activity_templates, group, false);
        this.rcf = view.findViewById(R.id.Template_template_rcv);
        // The back listener is attached before the null-activity check, so it is set even when
        // null is returned.
        view.findViewById(R.id.story_back).setOnClickListener(this);
        this.activity = (ActivityMain)this.getActivity();
        if (this.activity == null) {
            return null;
        } else {
            TemplateListener listener = new TemplateListener(this);
            this.adapter = new TemplateAdapter(this.activity, listener);
            // This gives 3 spans, orientation 1 (GridLayoutManager.VERTICAL) and no reversed
            // layout.
            GridLayoutManager manager = new GridLayoutManager(this.activity, 3, 1, false);
            this.rcf.setAdapter(this.adapter);
            this.rcf.setItemAnimator(new DefaultItemAnimator());
            this.rcf.setLayoutManager(manager);
            // Asks the RecyclerView to play its layout animation on the next layout pass.
            this.rcf.scheduleLayoutAnimation();
            return view;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.story_back) {
            // If the story has pages, the activity's screen 1 is shown; otherwise ActivityStart is
            // launched with a fade, and this activity is not finished here.
            if (this.activity.stickerViews.size() > 0) {
                this.activity.showScreen(1);
            } else {
                this.startActivity(new Intent(this.activity, ActivityStart.class));
                this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }

    }

}
