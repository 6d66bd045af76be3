/*
 * Adapts the IM SDK's callback interfaces to Kotlin. Two factories wrap plain lambdas in
 * ImSdkCallback or ImSdkValueCallback objects. Two suspend helpers pass the caller's block a
 * callback that resumes the waiting coroutine: success resumes with Unit or with the delivered
 * value, and failure throws an ImException built from the SDK error.
 */
package com.welmenia.scfocus.liveim

import com.aliyun.im.interaction.ImSdkCallback
import com.aliyun.im.interaction.ImSdkValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * ImSdkCallback 转成 lambda 结果回调
 */
fun createSdkCallback(
    onSuccess: () -> Unit = {},
    onFailure: (com.aliyun.im.common.Error?) -> Unit = {}
): ImSdkCallback  = object : ImSdkCallback {
  override fun onSuccess() {
    onSuccess()
  }

  override fun onFailure(error: com.aliyun.im.common.Error?) {
    onFailure(error)
  }
}

/**
 * 泛型版 ImSdkValueCallback 转成 lambda 形式
 */
fun <T> createSdkValueCallback(
    onSuccess: (T) -> Unit = {},
    onFailure: (com.aliyun.im.common.Error?) -> Unit = {}
): ImSdkValueCallback<T>  = object : ImSdkValueCallback<T> {
  override fun onSuccess(t: T) {
    onSuccess(t)
  }

  override fun onFailure(error: com.aliyun.im.common.Error?) {
    onFailure(error)
  }
}

/**
 * 把 ImSdkCallback 包装为可挂起的函数。
 */
suspend fun awaitSdkCallback(block: (ImSdkCallback) -> Unit) {
  // If block never invokes the callback, the caller stays suspended until its coroutine is
  // cancelled.
  suspendCancellableCoroutine<Unit> { cont ->
    block(object : ImSdkCallback {
      override fun onSuccess() {
        // The isActive check makes a second callback, or one arriving after cancellation, do
        // nothing instead of resuming the continuation again.
        if (cont.isActive) cont.resume(Unit)
      }

      override fun onFailure(error: com.aliyun.im.common.Error?) {
        if (cont.isActive) cont.resumeWithException(ImException(error))
      }
    })
  }
}

/**
 * 把 ImSdkValueCallback<T> 包装为可挂起的函数
 */
suspend fun <T> awaitSdkValueCallback(block: (ImSdkValueCallback<T>) -> Unit): T {
  return suspendCancellableCoroutine { cont ->
    block(object : ImSdkValueCallback<T> {
      override fun onSuccess(t: T) {
        if (cont.isActive) cont.resume(t)
      }

      override fun onFailure(error: com.aliyun.im.common.Error?) {
        if (cont.isActive) cont.resumeWithException(ImException(error))
      }
    })
  }
}
