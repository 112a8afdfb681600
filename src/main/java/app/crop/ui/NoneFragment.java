/*
 * Empty panel shown when no editing panel is active. EditFragment.showFragment falls back to it
 * for any number other than 1 to 4, and it only inflates fragment_none.
 */
package app.crop.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.annotation.Nullable;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class NoneFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_none, container, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
