/*
 * Tests the detail screen opened from a Home row: the extras it gets, the favourite button that
 * saves to and removes from MainActivity.myDb, and Play starting the player. Two videos are
 * served, so Home shows b2 at the top and a1 below it.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririlio.PokemonBattlesVideosHD.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Before
    public void startOnHome() throws Exception {
        Launch.serve(Arrays.asList("a1|3:32|Red versus Blue", "b2|4:12|Final Battle"));
        Launch.app();
        Launch.load();
    }

    @Test
    public void aRowOpensItsDetailAndBackClosesIt() {
        // Row 0 is b2 because Home lists last first; its id and duration arrive as intent extras.
        VideoDetailActivity detail = Launch.openRow(0);

        assertEquals("b2", detail.getIntent().getStringExtra("video_id"));
        assertEquals("4:12", detail.getIntent().getStringExtra("video_duration"));
        assertEquals("Final Battle", ((TextView) detail.findViewById(R.id.detail_title)).getText());
        assertEquals("Play", ((Button) detail.findViewById(R.id.btn_play)).getText());
        // back also asserts that the detail screen is finishing.
        Launch.back(detail);
    }

    @Test
    public void favouriteButtonSavesThenRemovesTheVideo() {
        VideoDetailActivity detail = Launch.openRow(1);
        // a1 isn't saved yet, so the button shows dislike.
        assertEquals(R.drawable.dislike, icon(detail));

        detail.findViewById(R.id.favBtn).performClick();
        // Exists looks the video up by its id.
        assertTrue(MainActivity.myDb.Exists("a1"));
        assertEquals(R.drawable.like, icon(detail));
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        Launch.back(detail);

        // A new detail screen for the same row reads the saved state and starts on like.
        detail = Launch.openRow(1);
        assertEquals(R.drawable.like, icon(detail));
        detail.findViewById(R.id.favBtn).performClick();
        assertFalse(MainActivity.myDb.Exists("a1"));
        assertEquals(R.drawable.dislike, icon(detail));
        assertEquals("Removed from Favourite", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playStartsThePlayerOnThatVideo() {
        VideoDetailActivity detail = Launch.openRow(0);
        detail.findViewById(R.id.btn_play).performClick();

        YoutubePlayerActivity player = Launch.open(detail, YoutubePlayerActivity.class);
        // YouTubePlayerView sets this text in loadVideo, so it shows that the id went from the
        // detail screen to the player.
        assertEquals("Loading video b2", ((TextView) player.findViewById(R.id.player_view)).getText().toString());
    }

    private static int icon(VideoDetailActivity detail) {
        // getCreatedFromResId gives the resource id the drawable was made from, so it can be
        // compared with R.drawable values.
        return shadowOf(((ImageView) detail.findViewById(R.id.favBtn)).getDrawable()).getCreatedFromResId();
    }
}
