// Plain stand-in for the YouTube Android Player API, which needs the YouTube app: the activity that hosts a player view.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty here; the real class manages its player views through the activity lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
