/*
 * Tests the Favourite screen through the running app: each test starts on Home with three served
 * videos, saves some from their detail screens, and checks Favourite's rows and its no-data label.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.view.View;

import com.pririlio.PokemonBattlesVideosHD.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    private MainActivity app;

    @Before
    public void startOnHome() throws Exception {
        // Lines are id|duration|title; Home lists them last first, so row 0 is Rival and row 2 is
        // Red versus Blue.
        Launch.serve(Arrays.asList("a1|3:32|Red versus Blue", "b2|4:12|Final Battle", "c3|2:45|Rival"));
        app = (MainActivity) Launch.app();
        Launch.load();
    }

    @Test
    public void emptyListShowsNoData() {
        // Index 1 of the hamburger menu is Favourite.
        Launch.choose(1);

        assertEquals(View.VISIBLE, app.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(Collections.emptyList(), Launch.rows(app));
    }

    @Test
    public void listsTheSavedLastFirstAndShowsRemovalsOnReturn() {
        // Saves Red versus Blue, then Rival; Favourite lists the last saved first.
        save(2);
        save(0);
        Launch.choose(1);
        assertEquals(Arrays.asList("Rival 2:45", "Red versus Blue 3:32"), Launch.rows(app));
        assertEquals(View.GONE, app.findViewById(R.id.tv_no_data).getVisibility());

        // Now on Favourite, row 0 is Rival; its button removes an already saved video, and
        // returning shows the shorter list.
        save(0);
        assertEquals(Arrays.asList("Red versus Blue 3:32"), Launch.rows(app));

        save(0);
        assertEquals(Collections.emptyList(), Launch.rows(app));
        assertEquals(View.VISIBLE, app.findViewById(R.id.tv_no_data).getVisibility());
    }

    /** Opens the shown list's row, clicks the favourite button and comes back. */
    private static void save(int row) {
        VideoDetailActivity detail = Launch.openRow(row);
        detail.findViewById(R.id.favBtn).performClick();
        Launch.back(detail);
    }
}
