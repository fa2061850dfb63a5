/*
 * Covers the words search, the detail screen and the database helper. Two static helpers, which
 * MainScreensTest also uses, read the adapter's rows and the stored favorite ids. The search test
 * fixes which words a prefix returns and that a tapped row starts the detail activity with its
 * WID. The detail test checks the shown fields and that the favorite button stores the id. The
 * last test checks that the database is copied only once and that bad SQL ends in a toast.
 */
package com.jalmetix.anatodic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {

    /**
     * Reads the models straight from the adapter, so no row views need to be laid out.
     */
    static List<String> rows(ListView list) {
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((WordListModel) list.getAdapter().getItem(i)).getWWord());
        }
        return words;
    }

    /**
     * The tests expect the empty filter to return every favorite, in order, as WID values.
     */
    static List<Integer> favorites(Context context) {
        SQLiteAssistant db = new SQLiteAssistant(context);
        db.openDB();
        Cursor c = db.getFavoritesWords("");
        List<Integer> ids = new ArrayList<Integer>();
        while (c.moveToNext()) {
            ids.add(c.getInt(c.getColumnIndex("WID")));
        }
        // The ids are copied out of the cursor before the helper closes, since the cursor is read
        // through that helper's database.
        db.close();
        return ids;
    }

    @Test
    public void searchListsWordsByPrefixAndOpensTheTappedOne() {
        WordsActivity activity = Robolectric.buildActivity(WordsActivity.class).setup().get();
        EditText search = (EditText) activity.findViewById(R.id.txtSearch);
        ListView list = (ListView) activity.findViewById(R.id.list);

        // The expected rows show a prefix match that ignores case: "ab" yields "Abdomen" as well
        // as the lowercase words.
        search.setText("ab");
        assertEquals(List.of("Abdomen", "abduction", "abductor"), rows(list));
        search.setText("cl");
        assertEquals(List.of("Clavicle"), rows(list));

        // Row 0 under "cl" is Clavicle. Its click must start the detail screen with WID 7.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail instead of passing.
        assertEquals(7, next.getIntExtra("WID", 0));
    }

    @Test
    public void detailShowsTheWordAndMarksItFavorite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class).putExtra("WID", 1);
        WordDetailActivity activity = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();

        assertEquals("Abdomen", ((TextView) activity.findViewById(R.id.txtWWord)).getText().toString());
        // The meaning and origin fields are shown with their label prefixes. The language appears
        // in parentheses.
        assertEquals("Meaning: The part of the trunk between the chest and the pelvis.", ((TextView) activity.findViewById(R.id.txtWMean)).getText().toString());
        assertEquals("Origin: abdomen: belly", ((TextView) activity.findViewById(R.id.txtWOrgMeaning)).getText().toString());
        assertEquals("(Latin)", ((TextView) activity.findViewById(R.id.txtWOrigin)).getText().toString());

        // Nothing is a favorite before the tap. After it, exactly id 1 is.
        assertTrue(favorites(activity).isEmpty());
        activity.findViewById(R.id.btnFavorite).performClick();
        assertEquals(List.of(1), favorites(activity));
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void databaseIsCopiedOnceAndBadSqlShowsAToast() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteAssistant first = new SQLiteAssistant(context);
        // The file already exists after construction, before openDB, so the constructor puts it in
        // place.
        assertTrue(context.getDatabasePath("bodydic.db").exists());
        first.openDB();
        assertEquals(14, first.getAllWords().getCount());
        first.updateFavorite(5);
        first.close();

        // A new helper still sees favorite 5, so building a helper again did not copy the database
        // over the changed one.
        assertEquals(List.of(5), favorites(context));

        SQLiteAssistant second = new SQLiteAssistant(context);
        second.openDB();
        // The table does not exist. The helper must catch the SQLite error and show its message in
        // a toast, not throw.
        second.execSQLStatement("UPDATE nowords SET x = 1");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no such table"));
        second.close();
    }
}
