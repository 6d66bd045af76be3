/*
 * Fetches live IM credentials from the business server and turns them into the IM SDK's login
 * config and auth objects. Both fetchLiveToken variants subscribe to the repository's liveAppID
 * request on the IO scheduler. They reject a response whose data is null and store a successful
 * token in the volatile liveToken field. createImAuth reads that cached token, so it returns null
 * until a fetch has succeeded, while refreshToken always fetches anew for the SDK's token
 * callback. The login user id falls back from the signed-in user to the device id.
 */
package com.welmenia.scfocus.liveim

import android.util.Log

import com.aliyun.im.common.Error
import com.aliyun.im.interaction.ImAuth
import com.aliyun.im.interaction.ImLogLevel
import com.aliyun.im.interaction.ImSdkConfig
import com.aliyun.im.interaction.ImTokenCallback
import com.welmenia.scfocus.application.ConstantHolder
import com.welmenia.scfocus.beans.CommonResponse
import com.welmenia.scfocus.beans.FUsers
import com.welmenia.scfocus.beans.LiveToken
import com.welmenia.scfocus.server.token.RemoteTokenRepository
import com.welmenia.scfocus.utils.GsonUtil
import com.welmenia.scfocus.utils.UserManager

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 登录前需要构造 ImSdkConfig，其中 appId/appSign 由后端动态返回。
 * 同时构造 ImAuth 作为登录参数
 */
class LiveIMAuthHelper {
    /**
     * 全局 Token，由业务侧自行管理，IM SDK 仅做登陆鉴权传递参数。
     */
    @Volatile
    var liveToken: LiveToken? = null
    private val TAG = "LiveIMAuthHelper"
    /**
     * 业务服务端接口，获取 appId 和 appSign。
     */
    suspend fun fetchLiveToken(): LiveToken = suspendCancellableCoroutine { cont ->
        val observer = object : SingleObserver<CommonResponse<LiveToken?>> {
            // Ties coroutine cancellation to the Rx subscription, disposing it so a cancelled
            // caller stops the pending request.
            override fun onSubscribe(d: Disposable) {
                cont.invokeOnCancellation {
                    if (!d.isDisposed) {
                        d.dispose()
                    }
                }
            }

            override fun onSuccess(t: CommonResponse<LiveToken?>) {
                val token = t.data
                if (token == null) {
                    // Each resume is guarded by isActive, so a result arriving after cancellation
                    // or after an earlier resume is dropped rather than delivered.
                    if (cont.isActive) {
                        cont.resumeWithException(IllegalStateException("getLiveAppID data is null"))
                    }
                } else {
                    // Only a non-null token is cached, and it is stored before resuming, so
                    // createImAuth sees it as soon as the caller continues.
                    liveToken = token
                    if (cont.isActive) {
                        cont.resume(token)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
        }

        // Catches exceptions thrown synchronously while obtaining or subscribing to the request
        // and fails the coroutine with them.
        try {
            RemoteTokenRepository.getInstance()
                .liveAppID
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer)
        } catch (e: Exception) {
            if (cont.isActive) {
                cont.resumeWithException(e)
            }
        }
    }

    /**
     * In this callback form, both callbacks run on an IO thread. The disposable is ignored, so the
     * request cannot be cancelled.
     */
    fun fetchLiveToken(onSuccess: (LiveToken) -> Unit, onError: (Throwable) -> Unit) {
        val observer = object : SingleObserver<CommonResponse<LiveToken?>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: CommonResponse<LiveToken?>) {
                val token = t.data
                if (token == null) {
                    onError(IllegalStateException("getLiveAppID data is null"))
                } else {
                    liveToken = token
                    onSuccess(token)
                }
            }

            override fun onError(e: Throwable) {
                onError(e)
            }
        }
        RemoteTokenRepository.getInstance()
            .liveAppID
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(observer)
    }

    /**
     * 构造全局 Token
     */
    fun refreshToken(callback: ImTokenCallback) {
        // Fetches a fresh token each time rather than reusing liveToken, then builds ImAuth from
        // its nonce, timestamp, role and app token.
        fetchLiveToken({ token ->
            callback.onSuccess {
                ImAuth(
                    token.auth.nonce,
                    token.auth.timestamp,
                    token.auth.role,
                    token.appToken
                )
            }
        }, { throwable ->
            val error = Error()
            // Any failure is reported to the SDK with code -1 and the throwable's message, or a
            // fixed fallback text when the message is null.
            error.code = -1
            error.msg = throwable.message ?: "refresh token failed"
            callback.onError(error)
            Log.e(TAG, "refreshToken error: ${throwable.stackTraceToString()}")
        })
    }


    fun createImAuth(): ImAuth?{
        return liveToken?.let {
            ImAuth(
                it.auth.nonce,
                it.auth.timestamp,
                it.auth.role,
                it.appToken
            )
        }
    }


    fun createSdkConfig(token: LiveToken, logLevel: ImLogLevel): ImSdkConfig {
        val config = ImSdkConfig()
        config.appId = token.appId
        config.appSign = token.appSign
        config.deviceId = ConstantHolder.getInstance().deviceId
        config.logLevel = logLevel
        return config
    }


    /**
     * 登录用户 ID，未登录时使用设备 ID。
     */
    fun getDesiredLoginUserId(): String {
        // Prefers the signed-in user's id, then the device id, and finally an empty string.
        return UserManager.getInstance().user?.userId
            ?: ConstantHolder.getInstance().deviceId ?: ""
    }

    /**
     * Serializes a newly constructed FUsers, not the current user, and returns a fixed fallback
     * text if serialization throws.
     */
    fun getUserExtension(): String {
        return try {
            val user = FUsers()
            GsonUtil.toJson(user)
        }catch (e: Exception){
            e.printStackTrace()
            "未知用户"
        }
    }
}
