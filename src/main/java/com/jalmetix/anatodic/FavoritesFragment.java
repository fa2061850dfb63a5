/*
 * Lists the favorite words and filters them as the user types. onCreateView opens the database,
 * loads every favorite into CustomListViewValuesArr and binds a WordsCustomAdapter over that list.
 * Each text change reruns the query through populateListView, which refills the same list and
 * binds a new adapter. The adapter receives this fragment and calls back onItemClick with a row
 * position, which opens WordsDetailFragment for that row's WID. The database stays open until
 * onDestroyView.
 */
package com.jalmetix.anatodic;

import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {
    public  FavoritesFragment CustomListView = null;
    public  ArrayList<WordListModel> CustomListViewValuesArr = new ArrayList< WordListModel >();
    ListView list;
        WordsCustomAdapter adapter;
    private SQLiteAssistant sqlliteAssistant;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_layout, container, false);

        // The adapter gets this reference so it can call onItemClick on this fragment.
        CustomListView = this;
        try{
            sqlliteAssistant = new SQLiteAssistant(container.getContext());
        }catch (Exception ex)
        {
            Log.d("Words",ex.toString());
        }

        EditText edittxtsearch = (EditText) view.findViewById(R.id.txtSearch);
        edittxtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The test holds for every length, so each change reruns the favorites query,
                // including clearing the box, which lists all favorites again.
                if (s.length() >= 0) {
                    populateListView(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must run before setListData, since every query uses the instance that openDB caches.
        sqlliteAssistant.openDB();
        // Loads directly instead of through populateListView because getView() still returns null
        // until onCreateView returns.
        setListData("");

        Resources res =getResources();
        list= (ListView)view. findViewById( R.id.list );
        adapter=new WordsCustomAdapter( 2,CustomListView,CustomListViewValuesArr,res );
        list.setAdapter( adapter );
        adapter.notifyDataSetChanged();


        return view;
    }

    /**
     * Replaces the list contents with the favorites whose word starts with searchname; only WWord
     * and WID are copied, and the other model fields keep their empty defaults.
     */
    public void setListData(String searchname) {
        Cursor data= sqlliteAssistant.getFavoritesWords(searchname);
        CustomListViewValuesArr.clear();

        if (data.getCount() >0)
        {
            // The cursor starts before the first row, so moveToNext visits each row once.
            while (data.moveToNext())
            {
                final  WordListModel word= new  WordListModel();
                word.setWWord(data.getString( data.getColumnIndex("WWord")));
                word.setWID(data.getInt( data.getColumnIndex("WID")));
                CustomListViewValuesArr.add( word );
            }
        }
        data.close();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sqlliteAssistant.close();
    }

    public void onItemClick( int mPosition)
    {
        // mPosition indexes the list that the current adapter was built over.
        int w_id=CustomListViewValuesArr.get( mPosition).getWID();

        Bundle param = new Bundle();
        param.putInt("WID",w_id);

        WordsDetailFragment fragment = new WordsDetailFragment();
        fragment.setArguments(param);
        // Using add rather than replace keeps this list underneath, and the back-stack entry lets
        // Back remove the detail view.
        getFragmentManager().beginTransaction().add(R.id.content_frame, fragment).addToBackStack("WordsDetailFragment").commit();
    }

    public void btnSearch_Click(View arg0) {


        TextView edittxtsearch = (TextView) arg0.findViewById(R.id.txtSearch);
        populateListView(edittxtsearch.getText().toString());
    }

    public void populateListView(String searchname)
    {
        setListData(searchname);
        Resources res =getResources();
        list= (ListView)getView().findViewById( R.id.list );
        // A new adapter is built on each call; the first argument is 2 here and 1 in
        // WordsActivity.
        adapter=new WordsCustomAdapter( 2,CustomListView,CustomListViewValuesArr,res );
        list.setAdapter( adapter );
        adapter.notifyDataSetChanged();

    }
}
