/*
 * Empty JCommonService subclass; all behaviour comes from the JPush base service.
 */
package com.tellelia.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {


    public PushService() {
    }

}
