package app.crop.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * Panel shown by EditFragment.showFragment for any number other than 1 to 4, such as when a panel
 * is closed.
 */
public class NoneFragment extends b.m.a.i {

    @Nullable
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_none, container, false);

    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }
}
