/*
 * Tests what MainActivity shows at launch and how its hamburger menu switches screens.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.database.Cursor;

import com.pririlio.PokemonBattlesVideosHD.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeUnderTheToolbarWithTheFavouritesStoreOpen() throws Exception {
        MainActivity main = (MainActivity) Launch.app();
        Launch.idle();

        // Home is the fragment in root after a fresh start.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root) instanceof Home);
        assertNotNull(main.toolbar.getMenu().findItem(R.id.action_search));
        // fav_table is read directly; a fresh start has no saved videos, and try-with-resources
        // closes the cursor.
        try (Cursor saved = MainActivity.myDb.getAllData("SELECT * FROM fav_table")) {
            assertEquals(0, saved.getCount());
        }
    }

    @Test
    public void hamburgerMenuSwitchesBetweenHomeAndFavourite() throws Exception {
        MainActivity main = (MainActivity) Launch.app();

        // Index 1 is Favourite and 0 is Home; choose idles the main looper, so the replace has
        // been committed.
        Launch.choose(1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root) instanceof Favourite);

        Launch.choose(0);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root) instanceof Home);
    }
}
