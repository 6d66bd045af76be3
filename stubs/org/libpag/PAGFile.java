// Stand-in for libpag's PAGFile (its native code does not load here): only what this app calls.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private PAGFile() {
    }

    /**
     * Loads an animation from the assets; null when the asset can't be opened. The file is not
     * decoded here.
     */
    public static PAGFile Load(AssetManager manager, String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = manager.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }

    /** The canvas size is not read from the file: a 1 x 1 canvas, so callers size the view square. */
    public int width() {
        return 1;
    }

    public int height() {
        return 1;
    }
}
