// Plain stand-in for the YouTube Android Player API, which needs the YouTube app: the player.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * Only two of the real player's many methods are declared here.
     */
    void setFullscreenControlFlags(int flags);

    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }
}
