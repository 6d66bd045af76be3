/*
 * Checks whether a path exists in the app's assets by trying to open it.
 */
package com.welmenia.scfocus.utils

import android.content.Context
import java.io.IOException

fun isAssetFileExists(context: Context, fileName: String): Boolean {
    return try {
        // use closes the stream at once; any IOException, such as a missing file, gives false.
        context.assets.open(fileName).use {
            true
        }
    } catch (e: IOException) {
        false
    }
}
