// Host stand-in for MediaPlayer's playback params (registered in robolectric.properties). Robolectric's MediaPlayer has
// no native player, so setPlaybackParams was dropped and getPlaybackParams answered null. As on a device, this keeps
// the params it is given and answers them, speed 1.0 until any are set.
package com.welmenia.scfocus;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@Implements(MediaPlayer.class)
public class ShadowPlaybackMediaPlayer extends ShadowMediaPlayer {

    private PlaybackParams playbackParams = new PlaybackParams().setSpeed(1f);

    @Implementation(minSdk = Build.VERSION_CODES.M)
    protected void setPlaybackParams(PlaybackParams params) {
        playbackParams = params;
    }

    @Implementation(minSdk = Build.VERSION_CODES.M)
    protected PlaybackParams getPlaybackParams() {
        return playbackParams;
    }
}
