/*
 * Shows a fixed screen: the fragment inflates the aboutus_fragment layout into its container and
 * keeps no state, passing false so the framework attaches the view itself.
 */
package com.jalmetix.anatodic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AboutUsFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aboutus_fragment, container, false);
    }
}
