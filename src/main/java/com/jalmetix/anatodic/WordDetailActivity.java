/*
 * Shows one dictionary entry on its own screen. onCreate opens the database, reads the WID extra
 * and passes both to the static showWord. showWord fills the words layout from
 * getSingleWordByWordID and wires the favorite button, and WordsDetailFragment reuses it. The
 * database stays open while the button can write to it and is closed in onDestroy.
 */
package com.jalmetix.anatodic;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class WordDetailActivity extends Activity {
    private SQLiteAssistant sqlliteAssistant;
    private int wid;
    Typeface Bodytf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.words);

        try {
            sqlliteAssistant = new SQLiteAssistant(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Must run before showWord, whose query and favorite update use the instance that openDB
        // caches.
        sqlliteAssistant.openDB();

        Bundle b = getIntent().getExtras();
        wid = b.getInt("WID");
        try {
            // A missing font is only logged, and Bodytf then stays null.
            Bodytf = Typeface.createFromAsset(getAssets(), "fonts/bnazanin.ttf");
        } catch (Exception ex) {
            Log.d("books", ex.toString());
        }
        // android.R.id.content holds the inflated words layout, so showWord finds its views under
        // it.
        showWord(findViewById(android.R.id.content), sqlliteAssistant, wid);
    }

    /**
     * Fills R.layout.words in v with the word whose WID is wid, and lets its button mark that word
     * as a favorite. WordsDetailFragment shows its words the same way.
     */
    static void showWord(final View v, final SQLiteAssistant sqlliteAssistant, final int wid) {
        Cursor single = sqlliteAssistant.getSingleWordByWordID(wid);
        if (single.getCount() > 0) {
            // Each row overwrites the same views, so with several rows the last one stays shown.
            while (single.moveToNext()) {
                TextView tvWWord = (TextView) v.findViewById(R.id.txtWWord);
                tvWWord.setText(Html.fromHtml("<B><font color='#BB0000'>" + single.getString(single.getColumnIndex("WWord")) + "</font></B>"));

                TextView tvWMean = (TextView) v.findViewById(R.id.txtWMean);
                String strOrg = single.getString(single.getColumnIndex("WMean"));
                String hurl = "<font color='#248F24'>Meaning: </font> " + strOrg;
                // WMean arrives through ifnull as '' rather than null; a blank meaning leaves the
                // view's layout text untouched instead of showing a bare label.
                if(!strOrg.trim().equals("")) {
                    tvWMean.setText(Html.fromHtml(hurl));
                }

                TextView tvWOrgMeaning = (TextView) v.findViewById(R.id.txtWOrgMeaning);
                String strOrg2mean = single.getString(single.getColumnIndex("WOrgMeaning"));
                String hurl2 = "<font color='#73356D'>Origin: </font>" + strOrg2mean;
                if(!strOrg2mean.trim().equals("")) {
                    tvWOrgMeaning.setText(Html.fromHtml(hurl2));

                }
                TextView tvWOrigin = (TextView) v.findViewById(R.id.txtWOrigin);
                tvWOrigin.setText(Html.fromHtml("<B><font color='#0000BB'>(" + single.getString(single.getColumnIndex("WOrigin")) + ")</font></B>"));
            }
        }
        single.close();

        // The listener is set even when no row matched. A click writes through the caller's
        // helper, which must still be open.
        v.findViewById(R.id.btnFavorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                sqlliteAssistant.updateFavorite(wid);
                Toast.makeText(v.getContext(), R.string.favorite_added, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sqlliteAssistant.closeDB();
    }
}
