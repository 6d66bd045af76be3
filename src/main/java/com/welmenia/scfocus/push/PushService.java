/*
 * Empty subclass that inherits all of JPush's JCommonService behaviour unchanged.
 */
package com.welmenia.scfocus.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
