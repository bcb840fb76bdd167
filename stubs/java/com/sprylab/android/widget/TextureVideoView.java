// Stand-in: com.sprylab's TextureVideoView (a video view on a TextureView; not served). It keeps the
// video it is given and the prepared-listener; there is no media player to play it here.
package com.sprylab.android.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureVideoView extends TextureView {
    private Uri videoUri;
    private MediaPlayer.OnPreparedListener onPreparedListener;

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVideoURI(Uri uri) {
        // Only stored; the library's view opens the video in a MediaPlayer.
        videoUri = uri;
    }

    public Uri getVideoURI() {
        return videoUri;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        // Never called here.
        onPreparedListener = listener;
    }
}
