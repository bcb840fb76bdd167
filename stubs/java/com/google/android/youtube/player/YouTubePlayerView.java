// Stand-in: the YouTube Android Player API's YouTubePlayerView (not served). There is no YouTube
// service here: initialize() hands back a player that keeps the video it is asked to load and
// shows nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private String loadedVideoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Unlike the real view, the developer key is ignored and success is reported at once,
        // synchronously.
        listener.onInitializationSuccess(this, videoId -> loadedVideoId = videoId, false);
    }

    /** The video the player was asked to load. */
    public String getLoadedVideoId() {
        return loadedVideoId;
    }
}
