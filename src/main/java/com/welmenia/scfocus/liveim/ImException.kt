package com.welmenia.scfocus.liveim

import com.aliyun.im.common.Error

/**
 * imsdk业务异常
 */
class ImException(val error: Error?) : Exception(error?.msg ?: "Unknown IM Error")
