/*
 * Reads the video id from the starting intent, then initializes the player view with the API key
 * and this activity as listener. On success the player loads that id; on failure a long toast
 * shows the reason.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.pririlio.PokemonBattlesVideosHD.R;

/**
 * Plays the video named by the extra video_id.
 */
public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    String video_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // Must be set before initialize, since the player view can call back during that call; a
        // missing extra leaves it null.
        video_id = getIntent().getStringExtra("video_id");
        YouTubePlayerView playerView = findViewById(R.id.player_view);
        playerView.initialize(Comman.API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // wasRestored means the player came back with its earlier state, so the video is loaded
        // only on a first start.
        if (!wasRestored) {
            player.loadVideo(video_id);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Player failed to start: " + result, Toast.LENGTH_LONG).show();
    }
}
