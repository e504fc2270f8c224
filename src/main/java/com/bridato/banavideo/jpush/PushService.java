/*
 * Empty subclass of the JPush common service that adds no behaviour, so all of its work is
 * inherited.
 */
package com.bridato.banavideo.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
