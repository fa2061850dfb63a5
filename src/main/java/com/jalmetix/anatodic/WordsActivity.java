/*
 * Searches the dictionary by word prefix. Each text change passes the search text to
 * populateListView, which refills CustomListViewValuesArr from getWordsByName and binds a new
 * WordsCustomAdapter over it. The adapter gets this activity and calls onItemClick with a row
 * position, which opens WordDetailActivity for that row's WID. The list stays empty until the
 * first character is typed.
 */
package com.jalmetix.anatodic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

public class WordsActivity extends Activity {

    ListView list;
    WordsCustomAdapter adapter;
    public WordsActivity CustomListView = null;
    public ArrayList<WordListModel> CustomListViewValuesArr = new ArrayList<WordListModel>();
    private SQLiteAssistant sqlliteAssistant;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        CustomListView = this;
        try {
            sqlliteAssistant = new SQLiteAssistant(this);
        } catch (Exception ex) {
            Log.d("Words", ex.toString());
        }

        EditText edittxtsearch = (EditText) findViewById(R.id.txtSearch);
        edittxtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box is skipped, so clearing the text leaves the last results on screen.
                if (s.length() > 0) {
                    populateListView(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opened before any typing can reach setListData, whose query uses the cached instance.
        sqlliteAssistant.openDB();
    }

    /**
     * Only WWord and WID are copied into each model, and rows come back in the order the query
     * returns them.
     */
    public void setListData(String searchname) {
        Cursor data = sqlliteAssistant.getWordsByName(searchname);
        CustomListViewValuesArr.clear();

        if (data.getCount() > 0) {
            while (data.moveToNext()) {
                final WordListModel word = new WordListModel();
                word.setWWord(data.getString(data.getColumnIndex("WWord")));
                word.setWID(data.getInt(data.getColumnIndex("WID")));
                CustomListViewValuesArr.add(word);
            }
        }
        data.close();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sqlliteAssistant.close();
    }

    public void onItemClick(int mPosition) {
        // mPosition indexes the list that the current adapter was built over; the WID travels as
        // an extra that WordDetailActivity reads in onCreate.
        int w_id = CustomListViewValuesArr.get(mPosition).getWID();
        Intent intent = new Intent(WordsActivity.this, WordDetailActivity.class);
        Bundle b = new Bundle();
        b.putInt("WID", w_id);
        intent.putExtras(b);
        startActivity(intent);
    }

    public void btnSearch_Click(View arg0) {
    }

    /**
     * Refreshes the data list and binds a new adapter over it to the ListView.
     */
    public void populateListView(String searchname) {
        setListData(searchname);
        list = (ListView) findViewById(R.id.list);
        // The 1 here differs from the 2 that FavoritesFragment passes.
        adapter = new WordsCustomAdapter(1, CustomListView, CustomListViewValuesArr, getResources());
        list.setAdapter(adapter);
    }

}
