package com.jalmetix.anatodic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one word, looked up by the int "WID" argument, over the favorites list.
 */
public class WordsDetailFragment extends Fragment {
    private SQLiteAssistant sqlliteAssistant;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.words, container, false);

        sqlliteAssistant = new SQLiteAssistant(container.getContext());
        sqlliteAssistant.openDB();
        WordDetailActivity.showWord(view, sqlliteAssistant, getArguments().getInt("WID"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is opened with the view, so it is closed with it.
        sqlliteAssistant.close();
    }
}
