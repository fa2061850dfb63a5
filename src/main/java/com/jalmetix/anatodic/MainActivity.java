/*
 * Routes options-menu picks into one FragmentActivity whose layout supplies content_frame. The
 * words pick starts a separate activity and returns at once. The favorites, about and profile
 * picks each build a fresh fragment, which a single transaction then swaps into content_frame.
 * Unknown ids fall through to the superclass untouched.
 */
package com.jalmetix.anatodic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Holds content_frame, where the menu puts the Favorites, About us and Profile fragments. Words
 * opens its own activity.
 */
public class MainActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.layout.main must be set here because it holds the content_frame that every later menu
        // transaction replaces into.
        setContentView(R.layout.main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.menu_words:
                // Returns before the transaction, so fragment is never read while unassigned on
                // this path.
                startActivity(new Intent(MainActivity.this, WordsActivity.class));
                return true;
            case R.id.menu_favorites:
                fragment = new FavoritesFragment();
                break;
            case R.id.menu_about:
                fragment = new AboutUsFragment();
                break;
            case R.id.menu_profile:
                fragment = FragmentContent.newInstance("3");
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // No addToBackStack here, so back does not restore the fragment being replaced. commit()
        // runs later on the main looper, not inline.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        return true;
    }
}
