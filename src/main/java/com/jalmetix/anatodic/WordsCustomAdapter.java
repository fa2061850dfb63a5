package com.jalmetix.anatodic;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the WWord of each model in a row. Tapping a row calls onItemClick on the owner: type 1 is
 * a WordsActivity, type 2 a FavoritesFragment.
 */
public class WordsCustomAdapter extends BaseAdapter {
    private int type;
    private Object owner;
    private ArrayList<WordListModel> data;

    // Rows take their layout from the list's own context, so res is not needed here.
    public WordsCustomAdapter(int type, Object owner, ArrayList<WordListModel> data, Resources res) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null) {
            vi = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView text = (TextView) vi.findViewById(android.R.id.text1);
        text.setText(data.get(position).getWWord());

        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    ((WordsActivity) owner).onItemClick(position);
                } else {
                    ((FavoritesFragment) owner).onItemClick(position);
                }
            }
        });
        return vi;
    }
}
