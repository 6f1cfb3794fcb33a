/*
 * Tests Home's video list built from served id|duration|title lines: its order, its behaviour with
 * no network, a failed load, and search. Each test launches the app as its launcher does, then
 * runs the queued loads with Launch.load before reading the drawn rows top first.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.pririlio.PokemonBattlesVideosHD.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void serveVideos() throws Exception {
        Launch.serve(Arrays.asList("a1|3:32|Red versus Blue", "b2|4:12|Final Battle", "c3|2:45|battle royale"));
    }

    @Test
    public void listShowsTheServedVideosLastFirst() throws Exception {
        Activity app = Launch.app();
        Launch.load();

        // Served a1, b2, c3 come back c3, b2, a1, each row drawn as title then duration.
        assertEquals(Arrays.asList("battle royale 2:45", "Final Battle 4:12", "Red versus Blue 3:32"), Launch.rows(app));
    }

    /** In a sandbox of its own, so that Home starts as in a new process, before any load. */
    @Test
    @Config(instrumentedPackages = "com.pririlio.PokemonBattlesVideosHD")
    public void withoutANetworkItSaysSoLoadsNothingAndSearchFindsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity app = Launch.app();
        Launch.load();

        assertEquals("Check your Internet connection! try again", ShadowToast.getTextOfLatestToast());
        // No adapter was ever set, which is not the same as an adapter with zero rows.
        assertNull(((RecyclerView) app.findViewById(R.id.recyclerView)).getAdapter());

        // Search with no adapter behind the list still leaves no rows.
        Launch.search("battle");
        assertEquals(Collections.emptyList(), Launch.rows(app));
    }

    @Test
    public void aLoadThatFailsShowsNoRows() throws Exception {
        Activity app = Launch.app();
        Launch.load();

        // A line without the three fields, then a switch to a new Home (menu index 0), gives a
        // load that fails; the first load's rows are not kept.
        Launch.serve(Arrays.asList("not a video"));
        Launch.choose(0);
        Launch.load();
        assertEquals(Collections.emptyList(), Launch.rows(app));
    }

    @Test
    public void searchKeepsTitlesMatchingInAnyCaseAndABlankQueryBringsAllBack() throws Exception {
        Activity app = Launch.app();
        Launch.load();

        Launch.search("BATTLE");
        // Matching ignores case: BATTLE keeps "battle royale" and "Final Battle" in list order and
        // drops "Red versus Blue".
        assertEquals(Arrays.asList("battle royale 2:45", "Final Battle 4:12"), Launch.rows(app));

        // A single space counts as blank and brings all three rows back.
        Launch.search(" ");
        assertEquals(3, Launch.rows(app).size());
    }
}
