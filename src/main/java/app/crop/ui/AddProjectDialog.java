/*
 * Dialog that asks for a project's text. It inflates the add-project layout, makes its window
 * untitled and transparent, and sizes it to 90% of the screen width each time it resumes. Its two
 * buttons go through onClick: close dismisses the dialog, and add hands the whole dialog to the
 * callback. The host activity supplies that callback by implementing AddProjectCallback, so the
 * callback can read contentEditText from the dialog it receives.
 */
package app.crop.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class AddProjectDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Bound in onCreateView, so it is null until the view has been created.
     */
    public EditText contentEditText;
    /**
     * onAttach sets this only when the attached context implements AddProjectCallback.
     */
    public AddProjectCallback callback;

    public interface AddProjectCallback {
        void onTextAdded(AddProjectDialog dialog);
    }

    public AddProjectDialog() {}

    @Override
    public void onResume() {
        // SIZE DIALOG
        super.onResume();

        // Without an activity the metrics keep their zero defaults.
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        Window window = getDialog().getWindow();
        if (window != null) {
            // Example: a 1080-pixel-wide screen gives a 972-pixel window, and the height wraps the
            // content.
            window.setLayout((int) (width*0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_add_project, container, false);
        // TRANSPARENT BACKGROUND DIALOG
        if (getDialog()!=null && getDialog().getWindow()!=null) {
            // These window changes run before the view is attached; requestFeature in particular
            // must come before content is added to the window, or Android throws.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            getDialog().setOnShowListener(new DialogShowListener(this));
        }

        // Both buttons share this dialog's onClick, which tells them apart by view id.
        root.findViewById(R.id.dialog_save_close).setOnClickListener(this);
        root.findViewById(R.id.addText_add).setOnClickListener(this);
        contentEditText = root.findViewById(R.id.addText_content);

        return root;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.dialog_save_close) {
            dismiss();
        } else if (vId == R.id.addText_add) {
            // The add button does not dismiss; closing after an add is left to the callback.
            if (callback != null) {
                callback.onTextAdded(this);
            }
        }
    }

    @Override
    public void onAttach(Context c) {
        // MAKE SURE CONTEXT CAN RECEIVE THE INTERFACE
        super.onAttach(c);
        try {
            // A host that doesn't implement the interface leaves callback as it was, so the add
            // button does nothing.
            callback = (AddProjectCallback) c;
        } catch (ClassCastException ignored) { }
    }

}
