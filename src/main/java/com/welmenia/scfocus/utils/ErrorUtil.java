/*
 * Classifies network errors from Retrofit calls and extracts a message and a status code from
 * them. Only HttpException carries a status code; every other throwable counts as neither 401 nor
 * 500 and gets code -1.
 */
package com.welmenia.scfocus.utils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 获取错误信息，返回给用户
 */
public class ErrorUtil {

    /**
     * 是否是401错误
     *
     * @param throwable
     * @return
     */
    public static boolean isOn401(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            if (code == 401) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 是否是500错误
     *
     * @param throwable
     * @return
     */
    public static boolean isOn500(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            if (code == 500) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 获取网络请求异常
     *
     * @param throwable
     * @return
     */
    public static String getError(Throwable throwable) {
        String msg = "";
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                ResponseBody body = httpException.response().errorBody();
                // Reads the error body as JSON and takes its "error" field, which is an empty
                // string when the field is absent. A null response or body, or non-JSON content,
                // lands in the catch and yields the parse-error message.
                JSONObject jsonObject = new JSONObject(body.string());
                msg = jsonObject.optString("error");
            } catch (Exception e) {
                msg = "数据解析错误";
                e.printStackTrace();
            }
        } else {
            // For non-HTTP errors the throwable's own message is returned, which can be null.
            msg = throwable.getMessage();
        }
        return msg;
    }

    public static int getCode(Throwable throwable) {
        int code = -1;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            code = httpException.code();
        }
        return code;
    }
}
