// Plain stand-in for the YouTube Android Player API, which needs the YouTube app: a dark box that
// shows the id of the video that its player loads, in place of the video.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(33, 33, 33));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // This succeeds at once and ignores the key. The real view connects to the YouTube app and
        // can report failure later.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void setFullscreenControlFlags(int flags) {
            }

            @Override
            public void loadVideo(String videoId) {
                setText(videoId);
            }
        }, false);
    }
}
