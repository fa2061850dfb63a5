/*
 * Checks the launch path under Robolectric. The splash screen has started nothing after 1.5 s and
 * has started MainActivity by 2 s. That intent then builds a MainActivity, and each menu entry is
 * checked for the activity it starts or the fragment it leaves in content_frame. The open helper
 * is shared with MainScreensTest.
 */
package com.jalmetix.anatodic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashStartsMainActivityWhoseMenuOpensEachScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling 1500 ms and then 500 more pins the splash delay into the window above 1.5 s and
        // at most 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent launches MainActivity the way the splash screen asked
        // for it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // clickMenuItem passes on the handler's return value, which is true for handled ids.
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_words));
        assertEquals(WordsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(open(main, R.id.menu_favorites) instanceof FavoritesFragment);
        assertTrue(open(main, R.id.menu_about) instanceof AboutUsFragment);
        assertTrue(open(main, R.id.menu_profile) instanceof FragmentContent);
    }

    /** Picks a menu entry and returns what then stands in content_frame. */
    static Object open(MainActivity main, int menuId) {
        shadowOf(main).clickMenuItem(menuId);
        // Needed because commit() is posted. Without the idle, findFragmentById would still see
        // the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
