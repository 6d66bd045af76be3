/*
 * Reacts to a player error by saving the playback position at failure, showing a Toast for
 * recognised Aliyun error codes, and passing a restart position to the resetToAwaitPlay callback.
 * Scene and positions are read through lambdas, so the handler holds no player reference; only
 * lastErrorPositionMs persists between calls.
 */
package com.dralenex.player.error

import android.content.Context
import android.widget.Toast
import com.aliyun.player.bean.ErrorCode
import com.dralenex.player.config.PlayerActionConfigurator
import com.dralenex.player.listener.PlayerError

class AliPlayerErrorHandler(
    private val context: Context,
    private val getScene: () -> PlayerActionConfigurator.Scene,
    private val getCurrentPositionMs: () -> Long,
    private val getLastKnownPositionMs: () -> Long,
    private val resetToAwaitPlay: (startPositionMs: Long) -> Unit
) {
    private var lastErrorPositionMs: Long = 0L

    fun getLastErrorPositionMs(): Long = lastErrorPositionMs

    fun handle(errorInfo: PlayerError) {
        recordErrorPosition()
        showErrorToast(errorInfo)
        // The LIVE scene always restarts at 0; other scenes resume from the recorded position.
        resetToAwaitPlay(if (getScene() != PlayerActionConfigurator.Scene.LIVE) lastErrorPositionMs else 0L)
    }

    private fun recordErrorPosition() {
        val current = getCurrentPositionMs()
        val primary = if (current > 0) current else 0L
        val fallback = getLastKnownPositionMs()
        val fallbackPos = if (fallback > 0) fallback else 0L
        // Negative readings are clamped to 0 before taking the larger, e.g. current -1 and last
        // known 4500 yields 4500.
        lastErrorPositionMs = maxOf(primary, fallbackPos)
    }

    private fun showErrorToast(errorInfo: PlayerError) {
        // A null code, or one matching no ErrorCode value, shows no Toast.
        val codeInt = errorInfo.code ?: return
        val errorCode = ErrorCode.values().find { it.value == codeInt } ?: return
        val appCtx = context.applicationContext
        var duration = Toast.LENGTH_SHORT
        val toastMsg = when (errorCode) {
            ErrorCode.ERROR_NETWORK_HTTP_4XX,
            ErrorCode.ERROR_NETWORK_HTTP_403,
            ErrorCode.ERROR_NETWORK_HTTP_404,
            ErrorCode.ERROR_NETWORK_HTTP_5XX -> "HTTP 状态码错误"
            ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT,
            ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT -> "无法连接到服务器 / 连接超时"
            ErrorCode.ERROR_LOADING_TIMEOUT -> "加载超时"
            ErrorCode.ERROR_DECODE_VIDEO,
            ErrorCode.ERROR_DECODE_AUDIO -> "解码失败"
            ErrorCode.ERROR_DATASOURCE_EMPTYURL -> return
            else -> {
                // Unlisted codes get a longer Toast that appends the numeric code.
                duration = Toast.LENGTH_LONG
                "播放错误" + errorCode.value
            }
        }
        Toast.makeText(appCtx, toastMsg, duration).show()
    }
}
