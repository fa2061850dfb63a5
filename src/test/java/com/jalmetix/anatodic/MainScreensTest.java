/*
 * Drives the screens hosted in MainActivity's content_frame. The favorites test seeds the database
 * first, so the fragment finds three favorites when it loads. It then filters by typing and opens
 * a detail. Back must return to the list. The other test checks the about text, and opens the
 * profile page twice to see that its HTML is not built up across visits.
 */
package com.jalmetix.anatodic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Test
    public void favoritesListNarrowsOpensDetailAndComesBack() {
        // Favorites are written through a separate helper and closed before the activity exists,
        // so the fragment reads them from the database on creation.
        SQLiteAssistant db = new SQLiteAssistant(RuntimeEnvironment.getApplication());
        db.openDB();
        // From WordsTest, id 1 is Abdomen and id 7 is Clavicle, which fixes the expected rows
        // below.
        db.updateFavorite(1);
        db.updateFavorite(7);
        db.updateFavorite(8);
        db.close();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FavoritesFragment favorites = (FavoritesFragment) LaunchTest.open(main, R.id.menu_favorites);
        EditText search = (EditText) favorites.getView().findViewById(R.id.txtSearch);
        ListView list = (ListView) favorites.getView().findViewById(R.id.list);
        assertEquals(List.of("Abdomen", "Clavicle", "cochlea"), WordsTest.rows(list));
        // The expected rows show the filter ignores case: "c" keeps both "Clavicle" and "cochlea".
        search.setText("c");
        assertEquals(List.of("Clavicle", "cochlea"), WordsTest.rows(list));
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());

        // A fresh row view carries the adapter's click listener. Position 1 is Clavicle, so the
        // detail must show that word.
        list.getAdapter().getView(1, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WordsDetailFragment detail = (WordsDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("Clavicle", ((TextView) detail.getView().findViewById(R.id.txtWWord)).getText().toString());

        // Expects the detail transaction to sit on the back stack, so back brings the favorites
        // fragment back into content_frame.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FavoritesFragment);
    }

    @Test
    public void aboutShowsItsTextAndProfileLoadsOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AboutUsFragment about = (AboutUsFragment) LaunchTest.open(main, R.id.menu_about);
        // The about fragment's root is expected to hold the text view as its first child.
        assertEquals(main.getString(R.string.about_text), ((TextView) ((ViewGroup) about.getView()).getChildAt(0)).getText().toString());

        // Two rounds, with about opened between them, so the second profile pick builds a new
        // fragment into a changed frame.
        for (int i = 0; i < 2; i++) {
            FragmentContent profile = (FragmentContent) LaunchTest.open(main, R.id.menu_profile);
            String html = shadowOf((WebView) profile.getView().findViewById(R.id.wvAboutUs)).getLastLoadDataWithBaseURL().data;
            assertTrue(html.contains("url(\"file:///android_asset/fonts/yekan.ttf\")"));
            // split gives one more part than matches when the word is not last: "a Memberships b"
            // splits into 2 parts, so 2 - 1 = 1.
            assertEquals(1, html.split("Memberships").length - 1);
            LaunchTest.open(main, R.id.menu_about);
        }
    }
}
