// Stand-in for the ijkplayer sample's media controller view (never published): a view over the video that the
// video view shows when playback is ready and that can be hidden.
package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkMediaController extends FrameLayout {
    public IjkMediaController(Context context) {
        super(context);
    }

    public IjkMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
