/*
 * Holds one process-wide render mode for short-video players and applies it. It uses either the
 * global value or an Integer override found in a source's ext info map.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

import java.util.Map;

/**
 * Player settings shared by every short-video page: the render mode, which a source's ext info
 * may override.
 */
public class DemoSVGlobalConfig {

    private static final DemoSVGlobalConfig INSTANCE = new DemoSVGlobalConfig();

    /**
     * 0 is the default passed to setRenderMode when no override applies.
     */
    private int renderMode = 0;

    public static DemoSVGlobalConfig instance() {
        return INSTANCE;
    }

    public void applyPlayerGlobalConfig(ITUIVodPlayer player) {
        if (player != null) player.setRenderMode(renderMode);
    }

    public void applyExtInfoConfig(Object extInfo, ITUIVodPlayer player) {
        if (player == null) return;
        // Only a Map is searched. A non-Map ext info, a missing key, or a non-Integer value such
        // as a Long falls back to renderMode.
        Object mode = extInfo instanceof Map ? ((Map) extInfo).get(SVDemoConstants.KEY_RENDER_MODE) : null;
        player.setRenderMode(mode instanceof Integer ? (Integer) mode : renderMode);
    }
}
