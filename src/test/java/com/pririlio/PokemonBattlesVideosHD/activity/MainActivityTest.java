package com.pririlio.PokemonBattlesVideosHD.activity;

import android.widget.PopupMenu;

import com.pririlio.PokemonBattlesVideosHD.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeUnderTheToolbarWithTheFavouritesStoreOpen() throws Exception {
        MainActivity main = (MainActivity) Launch.app();
        Launch.idle();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root) instanceof Home);
        assertNotNull(main.toolbar.getMenu().findItem(R.id.action_search));
        assertEquals(0, MainActivity.myDb.getAllData("SELECT * FROM fav_table").getCount());
    }

    @Test
    public void hamburgerMenuSwitchesBetweenHomeAndFavourite() throws Exception {
        MainActivity main = (MainActivity) Launch.app();
        main.contentHamburger.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Home", menu.getMenu().getItem(0).getTitle());

        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Launch.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root) instanceof Favourite);

        main.contentHamburger.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Launch.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root) instanceof Home);
    }
}
