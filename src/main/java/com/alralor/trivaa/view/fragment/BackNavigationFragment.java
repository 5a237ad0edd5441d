/*
 * Base fragment whose subclasses pass an image view to bindBackButton, so that a tap on it runs
 * the host activity's back handling.
 */
package com.alralor.trivaa.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BackNavigationFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void bindBackButton(ImageView backButton) {
        backButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * getActivity() returns null once the fragment is detached, so a click that arrives then is
     * ignored.
     */
    private void onBackClicked(View view) {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

}
