/*
 * Callback that receives parsed custom push messages and their pushType from JPushService.
 */
package com.welmenia.scfocus.push;

import android.content.Context;

import org.json.JSONObject;

public interface IMsgRecieve {

    void onMsgRecieve(Context context, JSONObject jsonObject, int pushType);
}
