/*
 * Subclasses JCommonService without adding members, so it runs entirely on inherited behavior.
 */
package com.dormelin.weeye.push;

import cn.jpush.android.service.JCommonService;

@SuppressWarnings("unused")
public class PushService extends JCommonService {
}
