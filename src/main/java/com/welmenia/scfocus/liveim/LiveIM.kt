/*
 * Wraps the AliVC IM engine in a single per-process object. It fetches a live token, initialises
 * the engine, logs in, joins one group as the live room, and forwards that room's messages. Each
 * public call launches a coroutine on one shared IO scope and reports its result through the three
 * listener interfaces rather than by return value. Room entry runs ensureTokenAndInitSuspend, then
 * loginSuspend, then doEnterRoomSuspend, in that order. desiredRoomId, liveRoomId and
 * lastLoginUserId are shared state. restartImFlow and switchuser read them to rebuild the session
 * after an EventBus login-status event or an IDLE link state.
 */
package com.welmenia.scfocus.liveim

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.aliyun.im.AliVCIMEngine
import com.aliyun.im.common.Error as ImError
import com.aliyun.im.interaction.ImGroupInfo
import com.aliyun.im.interaction.ImJoinGroupReq
import com.aliyun.im.interaction.ImJoinGroupRsp
import com.aliyun.im.interaction.ImLeaveGroupReq
import com.aliyun.im.interaction.ImLinkState
import com.aliyun.im.interaction.ImLinkStateEvent
import com.aliyun.im.interaction.ImLogLevel
import com.aliyun.im.interaction.ImLoginReq
import com.aliyun.im.interaction.ImMessage
import com.aliyun.im.interaction.ImMessageListener
import com.aliyun.im.interaction.ImSdkConfig
import com.aliyun.im.interaction.ImSdkListener
import com.aliyun.im.interaction.ImSdkValueCallback
import com.aliyun.im.interaction.ImSendMessageToGroupReq
import com.aliyun.im.interaction.ImSendMessageToGroupRsp
import com.aliyun.im.interaction.ImTokenCallback
import com.nd.android.commons.bus.EventBus
import com.nd.android.commons.bus.EventReceiver
import com.welmenia.scfocus.application.BaseApplication
import com.welmenia.scfocus.beans.LiveToken

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * AliVC IM SDK 封装类
 * 负责初始化、登录、直播间管理、群聊等功能
 */
class LiveIM private constructor() {

    /**
     * Login outcomes. They are invoked from coroutines on the IO dispatcher, so implementations
     * must switch threads themselves before touching UI.
     */
    interface OnLoginListener {
        fun onLoginSuccess(userId: String)
        fun onLoginOut()
        fun loginError(error: ImError)
    }

    /**
     * Room outcomes. error also receives the code -1 error built when a restart flow fails.
     */
    interface LiveRoomListener {
        fun enterRoomSuccess()
        fun leaveRoomSuccess()
        fun error(error: ImError)
    }

    interface OnMessageListener {
        fun onMessage(message: ImMessage)
    }

    /**
     * Supplies the live token, the desired user id, the user extension, the SDK config and the
     * auth object used for every init and login.
     */
    private val authHelper = LiveIMAuthHelper()
    /**
     * Set by InitAppID and reused by every later init or reinit, including those started by
     * restarts.
     */
    private var mLogLevel = ImLogLevel.DEBUG

    var mOnLoginListener: OnLoginListener? = null
    var mLiveRoomListener: LiveRoomListener? = null
    var mMessageListener: OnMessageListener? = null
    /**
     * 对外暴露的mLiveToken
     */
    val mLiveToken: LiveToken?
        get() = authHelper.liveToken
    /**
     * 实际加入的直播间ID，若未加入直播间，则返回空值。
     */
    var liveRoomId: String = ""
    /**
     * 应当加入/已加入的直播间ID，进房后成功/失败后不会重置。
     */
    @Volatile
    private var desiredRoomId: String = ""
    /**
     * When set, it replaces authHelper.refreshToken as the handler for SDK token-expiry callbacks.
     */
    var onRefreshToken: ((ImTokenCallback) -> Unit)? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
     * run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Serialises engine init and reinit, so two coroutines never interleave unInit and init.
     */
    private val initMutex = Mutex()
    /**
     * The target user of the running restartJob. restartImFlow uses it to skip a duplicate restart
     * for the same user.
     */
    @Volatile
    private var currentRestartingUserId: String? = null

    /**
     * Created once and kept across reinits, so setupSdkListener adds it to the engine only the
     * first time.
     */
    private var imSdkListener: ImSdkListener? = null

    @Volatile
    private var loginStatusReceiverRegistered = false
    @Volatile
    private var lastLoginUserId: String? = null

    /**
     * The single tracked restart. A new restart for a different user cancels it before starting.
     */
    private var restartJob: Job? = null
    /**
     * Set by logout and cleared by loginSuspend. While true, an IDLE link state does not trigger
     * an automatic re-login.
     */
    @Volatile
    private var loggedOutByCaller = false
    /**
     * Counts restart attempts that have not ended in success. It is reset to 0 on success or once
     * the limit is hit.
     */
    private var retryCount = 0
    private val MAX_RETRY_COUNT = 5

    /**
     * Only the string event "event_login_status_change" is acted on; every other bus event is
     * ignored.
     */
    private val loginStatusReceiver = EventReceiver<Any> { event, _ ->
        if (event == "event_login_status_change") {
            onLoginStatusChanged()
        }
    }

    /**
     * Registered by setRoomMessageListener and restartImFlow. It passes on only group messages
     * whose groupId equals liveRoomId, so messages for a room that was left or not yet joined are
     * dropped.
     */
    private val internalMessageListener = object : ImMessageListener {
        override fun onRecvC2cMessage(message: ImMessage?) {
            // One-to-one messages are logged only and never reach mMessageListener.
            Log.w(TAG, "onRecvC2cMessage")
        }

        override fun onRecvGroupMessage(
            message: ImMessage?,
            groupId: String?
        ) {
            Log.w(TAG, "onRecvGroupMessage" + message?.data)
            if (groupId == liveRoomId && message != null) {
                mMessageListener?.onMessage(message)
            }
        }

        // Group message deletions are ignored.
        override fun onDeleteGroupMessage(
            id: String?,
            groupId: String?
        ) {
        }
    }

    /**
     * The constructor is private and reached only through getInstance, so this registration
     * happens once for the singleton.
     */
    init {
        ensureLoginStatusReceiverRegistered()
    }

    /**
     * 获取LiveToken后初始化SDK
     */
    fun InitAppID(logLevel: ImLogLevel) {
        // Stored before the async token fetch, so the init below and any later reinit use this
        // level.
        mLogLevel = logLevel
        scope.launch {
            try {
                // A fetch or init failure is only logged here; no listener is told.
                val liveToken = authHelper.fetchLiveToken()
                init(BaseApplication.getInstance(), liveToken)
            } catch (e: Exception) {
                Log.e(TAG, "getLiveAppID error: ${e.stackTraceToString()}")
                e.printStackTrace()
            }
        }
    }

    fun refreshToken(callback: ImTokenCallback) { authHelper.refreshToken(callback) }

    /**
     * 初始化 SDK
     * @param context Context
     * @param liveToken LiveToken 服务端返回的Token信息
     */
    fun init(context: Context, liveToken: LiveToken) {
        // Always forces a reinit, so calling init on an engine that is already initialised tears
        // it down and builds it again.
        scope.launch {
            try {
                // The lock is held across the whole reinit, so ensureTokenAndInitSuspend waits
                // instead of initialising in parallel.
                initMutex.withLock {
                    initOrReinit(context, liveToken, mLogLevel, true)
                }
            } catch (e: Exception) {
                Log.e(TAG, "init error: ${e.stackTraceToString()}")
            }

        }
    }

    /**
     * Builds the SDK config from the token and makes sure the SDK listener exists. It then either
     * initialises a fresh engine, or, when the engine is already initialised and forceReinit is
     * true, runs unInit then init; otherwise it leaves the engine as it is. A non-zero init result
     * throws out of doINitSDk to the caller's catch.
     */
    private suspend fun initOrReinit(
        context: Context,
        liveToken: LiveToken,
        logLevel: ImLogLevel,
        forceReinit: Boolean
    ) {
        // Init SDK
        val imConfig = authHelper.createSdkConfig(liveToken, logLevel)
        // Runs on every init path, but it adds the listener only the first time.
        setupSdkListener()
        Log.e(TAG, "AliVCIMEngine init config, appid ${imConfig.appId} deviceId ${imConfig.deviceId}")
        if (AliVCIMEngine.instance().isInited == false) {
            doINitSDk(context, imConfig)
        } else {
            if (forceReinit) {
                Log.i(TAG, "AliVCIMEngine is already inited, unInit and reInit")
                if (AliVCIMEngine.instance() != null) {
                    AliVCIMEngine.instance().unInit()
                }
                doINitSDk(context, imConfig)
            } else {
                Log.i(TAG, "AliVCIMEngine is already inited")
            }
        }

    }

    /**
     * Passes the application context rather than the given one, so the engine never holds an
     * Activity.
     */
    fun doINitSDk(context:Context, imConfig: ImSdkConfig) {
            val ret = AliVCIMEngine.instance().init(
                context.applicationContext,
                imConfig
            )
            // A failed init is logged and thrown, so callers do not carry on as if init had run.
            if (ret != 0) {
                Log.e(TAG, "AliVCIMEngine init failed, code: $ret")
                throw IllegalStateException("AliVCIMEngine init failed, code: $ret")
            } else {
                Log.i(TAG, "AliVCIMEngine init success")
            }

    }

    /**
     * Builds the connection listener lazily. Most callbacks only log; token expiry and the IDLE
     * link state are the two that drive behaviour.
     */
    private fun setupSdkListener() {
        if (imSdkListener != null) {
            return
        }
        imSdkListener = object : ImSdkListener {
            override fun onConnecting() {
                Log.w(TAG, "onConnecting")
            }

            override fun onConnectSuccess() {
                Log.w(TAG, "onConnectSuccess")
            }

            override fun onConnectFailed(error: ImError?) {
                Log.e(TAG, "onConnectFailed: ${error?.code} - ${error?.msg}")
            }

            override fun onDisconnect(code: Int) {
                Log.w(TAG, "onDisconnect: $code")
            }

            override fun onTokenExpired(callback: ImTokenCallback) {
                Log.w(TAG, "onTokenExpired")
                // The SDK's callback is handed on to whichever refresher is active, and that
                // refresher must answer it.
                if (onRefreshToken != null) {
                    onRefreshToken?.invoke(callback)
                } else {
                    refreshToken(callback)
                }
            }

            override fun onReconnectSuccess(groupStatusList: ArrayList<ImGroupInfo?>?) {
                Log.w(TAG, "onReconnectSuccess")
            }

            override fun onLinkStateEvent(event: ImLinkStateEvent) {
                Log.w(TAG, "onLinkStateEvent: ${event.currentState}")
                // IDLE is the only link state that triggers recovery here.
                if (event.currentState == ImLinkState.IDLE) {
                    // Skips re-login after a caller logout, and while a restart is still active,
                    // so the two flows do not race.
                    if (!loggedOutByCaller && (restartJob == null || restartJob?.isActive != true)) {
                        switchuser()
                    }
                }
            }
        }
        AliVCIMEngine.instance().addSdkListener(imSdkListener!!)
    }

    /**
     * 登录
     */
    fun login(action: (() -> Unit)? = null) {
        // Initialises without forcing, logs in, and only then runs action. Any exception becomes a
        // code -1 error passed to loginError, and action is skipped.
        scope.launch {
            try {
                // 确保 SDK 已初始化
                ensureTokenAndInitSuspend(false)

                // 执行登录
                loginSuspend()

                action?.invoke()
            } catch (e: Exception) {
                Log.e(TAG, "Login failed", e)
                val imError = com.aliyun.im.common.Error().apply {
                    code = -1
                    msg = e.message
                }
                mOnLoginListener?.loginError(imError)
            }
        }
    }

    private suspend fun loginSuspend() {
        // Cleared before the request, so a later IDLE link state can again trigger automatic
        // re-login.
        loggedOutByCaller = false
        val loginReq = ImLoginReq().apply {
            user.userId = authHelper.getDesiredLoginUserId()
            user.userExtension = authHelper.getUserExtension()
            userAuth = authHelper.createImAuth()
        }

        awaitSdkCallback { callback ->
            AliVCIMEngine.instance().login(loginReq, callback)
        }

        Log.i(TAG, "Login success")
        // Recorded only after the SDK login returns. switchuser and onLoginStatusChanged compare
        // the desired user against it.
        lastLoginUserId = loginReq.user.userId
        mOnLoginListener?.onLoginSuccess(loginReq.user.userId)
    }

    fun logout() {
        // Set synchronously, before the launch, so an IDLE event arriving mid-logout does not
        // trigger a re-login.
        loggedOutByCaller = true
        scope.launch {
            try {
                awaitSdkCallback { callback ->
                    AliVCIMEngine.instance().logout(callback)
                }

// 调自己的登出回调
                mOnLoginListener?.onLoginOut()
            } catch (e: Exception) {
                // 错误回调
                mOnLoginListener?.loginError(com.aliyun.im.common.Error().apply {
                    msg = e.message
                    code = -1
                })
            }
        }
    }

    /**
     * 加入直播间
     */
    fun enterRoom(groupId: String) {
        // An empty id is ignored silently, with no listener call.
        if (TextUtils.isEmpty(groupId)) {
            return
        }
        // Recorded before the async work, so a restart started during entry still targets this
        // room even if this join fails.
        desiredRoomId = groupId
        scope.launch {
            try {
                // 确保Token和SDK已初始化
                ensureTokenAndInitSuspend(false)

                // 检查本地登录态
                val isLocallyLoggedIn = AliVCIMEngine.instance().isLogin
                // Login runs only when the engine reports no login, which avoids an extra
                // logout/login cycle.
                if (!isLocallyLoggedIn) {
                    loginSuspend()
                }

                // 执行进房
                doEnterRoomSuspend(groupId)
            } catch (e: Exception) {
                Log.e(TAG, "Enter room failed", e)
                mLiveRoomListener?.error(com.aliyun.im.common.Error().apply {
                    msg = e.message
                    code = -1
                })
            }
        }
    }

    /**
     * 执行进房操作
     */
    private suspend fun doEnterRoomSuspend(groupId: String) {
        // Guards restart callers that pass an empty room id.
        if (TextUtils.isEmpty(groupId)) return

        val joinGroupReq = ImJoinGroupReq().apply {
            this.groupId = groupId
        }

        awaitSdkValueCallback<ImJoinGroupRsp> { callback ->
            AliVCIMEngine.instance().getGroupManager().joinGroup(joinGroupReq, callback)
        }

        Log.i(TAG, "Join group success: $groupId")
        // Set only after the join returns. From here sendMessage is allowed and incoming messages
        // for this group are forwarded.
        liveRoomId = groupId // 已实际加入的直播间
        desiredRoomId = groupId // 应当加入的直播间

        mLiveRoomListener?.enterRoomSuccess()
    }

    /**
     * 离开直播间
     */
    fun leaveRoom(groupId: String) {
        // An empty id is ignored silently, with no listener call.
        if (TextUtils.isEmpty(groupId)) return
        scope.launch {
            try {
                val leaveGroupReq = ImLeaveGroupReq().apply {
                    this.groupId = groupId
                }

                awaitSdkCallback { callback ->
                    AliVCIMEngine.instance().getGroupManager().leaveGroup(leaveGroupReq, callback)
                }

                Log.i(TAG, "Leave group success: $groupId")

                // Each field is cleared only if it still names this group, so leaving some other
                // group keeps the current room state.
                if (liveRoomId == groupId) {
                    liveRoomId = ""
                }
                if (desiredRoomId == groupId) {
                    desiredRoomId = ""
                }
                mLiveRoomListener?.leaveRoomSuccess()
            } catch (e: Exception) {
                Log.e(TAG, "Leave group failed", e)
                mLiveRoomListener?.error(com.aliyun.im.common.Error().apply {
                    msg = e.message
                    code = -1
                })
            }
        }
    }

    /**
     * 发送群聊消息
     */
    fun sendMessage(content: String, callback: ImSdkValueCallback<String>?) {
        // Checked synchronously, so the callback fails at once with code -1 before any coroutine
        // is launched.
        if (TextUtils.isEmpty(liveRoomId)) {
            Log.e(TAG, "Not in a room")
            callback?.onFailure(com.aliyun.im.common.Error().apply {
                code = -1
                msg = "Not in a room"
            })
            return
        }

        scope.launch {
            try {
                val sendMessageReq = ImSendMessageToGroupReq().apply {
                    this.groupId = liveRoomId
                    this.data = content
                    this.type = 1
                }

                val response = awaitSdkValueCallback<ImSendMessageToGroupRsp> { icb ->
                    AliVCIMEngine.instance().getMessageManager().sendGroupMessage(sendMessageReq, icb)
                }

                // The message id is taken from the response, and it is null when the response is
                // null.
                callback?.onSuccess(response?.messageId)
            } catch (e: Exception) {
                Log.e(TAG, "Send message failed", e)
                callback?.onFailure(com.aliyun.im.common.Error().apply {
                    code = -1
                    msg = e.message
                })
            }
        }
    }

    /**
     * Removing before adding stops repeated calls from registering internalMessageListener twice.
     * Only the latest listener receives messages.
     */
    fun setRoomMessageListener(listener: OnMessageListener) {
        mMessageListener = listener
        AliVCIMEngine.instance().getMessageManager()?.removeMessageListener(internalMessageListener)
        AliVCIMEngine.instance().getMessageManager()?.addMessageListener(internalMessageListener)
    }


    /**
     * 公共接口，重新登录并重新进房
     */
    public fun switchuser() {
        // 0. Check if user ID changed
        val targetUid = authHelper.getDesiredLoginUserId()
        // A non-empty desired user that differs from the last logged-in user needs a full forced
        // reinit. For example, "u2" against "u1" goes to restartImFlow(true). An empty id or the
        // same user takes the simple re-login below.
        if (targetUid.isNotEmpty() && targetUid != lastLoginUserId) {
            restartImFlow(true)
            return
        }

        // Simple re-login
        scope.launch {
            try {
                if (AliVCIMEngine.instance().isLogin) {
                    awaitSdkCallback { callback ->
                        AliVCIMEngine.instance().logout(callback)
                    }
                    Log.i(TAG, "Logout success")
                }

                loginSuspend()

                // Re-join group if needed
                val roomToJoin = if (desiredRoomId.isNotEmpty()) desiredRoomId else liveRoomId
                if (roomToJoin.isNotEmpty()) {
                    doEnterRoomSuspend(roomToJoin)
                }
            } catch (e: Exception) {
                // A failure here is only logged; no listener is told.
                Log.e(TAG, "switchuser failed", e)
            }
        }
    }

    /**
     * Double-checked under the instance lock, so the bus receiver is registered at most once even
     * with concurrent callers.
     */
    private fun ensureLoginStatusReceiverRegistered() {
        if (loginStatusReceiverRegistered) {
            return
        }
        synchronized(this) {
            if (!loginStatusReceiverRegistered) {
                EventBus.registerReceiver(loginStatusReceiver)
                loginStatusReceiverRegistered = true
            }
        }
    }

    private fun onLoginStatusChanged() {
        val targetUid = authHelper.getDesiredLoginUserId()
        Log.d(TAG, "onLoginStatusChanged: target=$targetUid, last=$lastLoginUserId")

        // With no desired user there is nothing to restore.
        if (targetUid.isEmpty()) return

        val targetRoom = if (desiredRoomId.isNotEmpty()) desiredRoomId else liveRoomId

        // 判断是否需要重启流程
        if (targetUid != lastLoginUserId || (targetRoom.isNotEmpty() && !AliVCIMEngine.instance().isLogin)) {
            // Restarts when the user changed, or when a room is wanted but the engine is not
            // logged in. For example, target "u1", last "u1", desired room "r1" and isLogin false
            // all lead to a restart.
            restartImFlow(true)
        }
    }

    /**
     * Rebuilds the whole session: forced init, logout, login, message listener re-registration and
     * room rejoin. Failures go to both listeners.
     */
    private fun restartImFlow(forceReinit: Boolean) {
        val targetUid = authHelper.getDesiredLoginUserId()

        // 防抖 / 重入保护
        // 仅当同一个目标用户的重启已在进行时才跳过
        if (restartJob?.isActive == true && currentRestartingUserId == targetUid) {
            // A second trigger for the same user while one runs is dropped, so bursts of events
            // cause a single restart.
            Log.w(TAG, "restartImFlow: Restart already in progress for $targetUid, skipping.")
            return
        }

        // A restart for another user supersedes the running one; its cancellation is caught below
        // and only logged.
        restartJob?.cancel()
        currentRestartingUserId = targetUid

        restartJob = scope.launch {
            try {
                // 检查最大重试次数
                if (retryCount >= MAX_RETRY_COUNT) {
                    // Attempts one to five raise retryCount from 0 up to 5. The next call sees 5,
                    // resets it to 0 and returns without restarting, so the call after that starts
                    // counting again.
                    Log.e(TAG, "Max retry count reached, stopping restart flow")
                    retryCount = 0 // 重置，允许下次手动触发
                    return@launch
                }
                retryCount++
                
                Log.w(TAG, "Starting IM restart flow... Attempt: $retryCount")

                // 0. 确保Token和SDK已初始化
                ensureTokenAndInitSuspend(forceReinit)

                // 1. 登出 (Logout)
                if (AliVCIMEngine.instance().isLogin) {
                    try {
                        awaitSdkCallback { callback ->
                            AliVCIMEngine.instance().logout(callback)
                        }
                    } catch (e: Exception) {
                        // A logout failure is swallowed so that the login below is still
                        // attempted.
                        Log.w(TAG, "Logout failed during restart (ignoring): ${e.message}")
                    }
                }

                // 2. 登录 (Login)
                loginSuspend()

                // 3. 重新注册消息监听
                AliVCIMEngine.instance().getMessageManager().removeMessageListener(internalMessageListener)
                // Listeners are attached again after the forced reinit, so room messages keep
                // reaching internalMessageListener.
                AliVCIMEngine.instance().getMessageManager().addMessageListener(internalMessageListener)

                // 4. 进房 (Enter Room)
                val shouldJoinRoom = desiredRoomId

                // Unlike switchuser, only desiredRoomId is used here, with no fallback to
                // liveRoomId.
                if (shouldJoinRoom.isNotEmpty()) {
                    doEnterRoomSuspend(shouldJoinRoom)
                }
                
                Log.i(TAG, "IM restart flow completed successfully")
                retryCount = 0 // 成功后重置重试计数

            } catch (cancellationException: CancellationException) {
                // Cancellation from a superseding restart is not reported as an error.
                Log.i(TAG, "IM restart flow cancelled")
            }catch (e: Exception) {
                Log.e(TAG, "IM restart flow failed", e)
                val error = com.aliyun.im.common.Error().apply {
                    msg = e.message ?: "Restart failed"
                    code = -1
                }
                // The same error object goes to both the login and room listeners.
                mOnLoginListener?.loginError(error)
                mLiveRoomListener?.error(error)
            }
        }
    }

    private suspend fun ensureTokenAndInitSuspend(forceReinit: Boolean) {
        // Fast path without the lock when a token exists, the engine is initialised and no reinit
        // is forced.
        if (mLiveToken!=null && AliVCIMEngine.instance().isInited == true && forceReinit==false) {
            return
        }
        initMutex.withLock {
            // Rechecked under the lock, so concurrent callers that missed the fast path fetch the
            // token and initialise only once.
            if (mLiveToken== null || AliVCIMEngine.instance().isInited == false ||  forceReinit) {
                val liveToken = authHelper.fetchLiveToken()
                initOrReinit(BaseApplication.getInstance(), liveToken, mLogLevel, forceReinit)
            }
        }
    }

    companion object {
        private const val TAG = "LiveIM"

        @Volatile
        private var instance: LiveIM? = null

        fun getInstance(): LiveIM {
            return instance ?: synchronized(this) {
                instance ?: LiveIM().also { instance = it }
            }
        }
    }
}
