// Stand-in for NodeMediaClient's NodePlayer (not served). It decodes nothing: it keeps the stream url, buffer
// settings, audio switch, the surface it would draw on and whether it is playing.
package cn.nodemedia;

import android.content.Context;
import android.view.Surface;

public class NodePlayer {
    private String inputUrl;
    private int bufferTime;
    private int maxBufferTime;
    private boolean audioEnable = true;
    private Surface surface;
    private boolean playing;

    public NodePlayer(Context context) {
    }

    public void setInputUrl(String inputUrl) {
        this.inputUrl = inputUrl;
    }

    public void setBufferTime(int bufferTime) {
        this.bufferTime = bufferTime;
    }

    public void setMaxBufferTime(int maxBufferTime) {
        this.maxBufferTime = maxBufferTime;
    }

    public void setAudioEnable(boolean audioEnable) {
        this.audioEnable = audioEnable;
    }

    public void setVRPlayerView(Surface surface) {
        this.surface = surface;
    }

    public int start() {
        if (inputUrl == null) return -1;
        playing = true;
        return 0;
    }

    public int stop() {
        playing = false;
        return 0;
    }

    public void release() {
        playing = false;
        surface = null;
    }
}
