/*
 * Keeps the logged-in account in SharedPreferences as Gson JSON under ACCOUNT_INFO, next to an
 * IS_LOGIN flag, and caches the parsed AccountInfo in a static field. Save, logout, avatar update
 * and removeAccount each set the static isUpdated flag. Callers poll that flag with isUpdated and
 * clear it with setUpdated to learn that the account changed. Save and logout drop the cache, so
 * the next getLoginedAccount parses the stored JSON again.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.welmenia.scfocus.beans.AccountInfo;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

public class AccountUtil {

    /**
     * Cached parse result; null makes the next getLoginedAccount read preferences again.
     */
    private static AccountInfo account;

    private static boolean isUpdated = true;

    /**
     * 保存登录结果信息，即将accountInfo类转成json字符串，保存到sharedPreference中
     *
     * @param mAccountInfo
     */
    public static void saveLoginInfo(Context context, AccountInfo mAccountInfo) {
        Gson mGson = new Gson();
        String accountInfoJsonStr = mGson.toJson(mAccountInfo);

        SharedPreferencesUtil.setParam(context, "IS_LOGIN", true);
        SharedPreferencesUtil.setParam(context, "ACCOUNT_INFO", accountInfoJsonStr);
        isUpdated = true;
        account = null;
    }
    /**
     * 判断之前有没有登录
     *
     * @return
     */
    public static boolean isLogined(Context context) {

        if (getLoginedAccount(context) != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获得登录AccountInfo类
     * <p>
     * 为了避免多次解析耗费的时间，先取类的静态变量，若未初始化，则解析json字符串生成类
     *
     * @param context
     * @return
     */
    public static AccountInfo getLoginedAccount(Context context) {

        if (account != null) {
            return account;
        }

        // A false flag does not end the method: the stored JSON is still read and parsed below, so
        // the result follows ACCOUNT_INFO.
        boolean isLogined = (boolean) SharedPreferencesUtil.getParam(context, "IS_LOGIN", false);
        if (!isLogined) {
            account = null;
        }
        String userJson = (String) SharedPreferencesUtil.getParam(context, "ACCOUNT_INFO", "");
        // 如果是邮箱，不自动登录
        if (!MyTextUtils.isEmail(userJson)) {
            try {
                Gson mGson = new Gson();
                // A string Gson cannot parse lands in the catch and yields null. A parsed account
                // is cached for later calls.
                AccountInfo mAccountInfo = mGson.fromJson(userJson, AccountInfo.class);
                account = mAccountInfo;
            } catch (Exception e) {
                account = null;
                return account;
            }
        } else {
            account = null;
        }
        return account;
    }

    /**
     * 退出登录
     *
     * @param context
     */
    public static void logout(Context context) {
        SharedPreferencesUtil.setParam(context, "IS_LOGIN", false);
        SharedPreferencesUtil.setParam(context, "ACCOUNT_INFO", "");
        isUpdated = true;
        account = null;
    }

    public static void updateAvatar(Context context, String avatarUrl) {

        // Only an account already cached by getLoginedAccount is changed and saved; otherwise
        // nothing is written and isUpdated is untouched.
        if (account != null) {
            account.setAvatar(avatarUrl);
            Gson mGson = new Gson();
            String accountInfoJsonStr = mGson.toJson(account);
            SharedPreferencesUtil.setParam(context, "IS_LOGIN", true);
            SharedPreferencesUtil.setParam(context, "ACCOUNT_INFO", accountInfoJsonStr);
            isUpdated = true;
        }
    }


    /**
     * Clears only the in-memory cache; the stored preferences stay, so the next lookup parses them
     * again.
     */
    public static void removeAccount() {
        account = null;
        isUpdated = true;
    }

    public static boolean isUpdated() {
        return isUpdated;
    }

    public static void setUpdated(boolean isUpdated) {
        AccountUtil.isUpdated = isUpdated;
    }
}
