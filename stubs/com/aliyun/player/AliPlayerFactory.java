// Stand-in for the Aliyun player SDK's AliPlayerFactory (not served): hands out the state-keeping AliPlayer stand-in.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }
}
