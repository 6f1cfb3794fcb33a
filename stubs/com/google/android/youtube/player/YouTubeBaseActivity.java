package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube player's host activity, which no registry serves: a plain Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
