/*
 * Starts the GeTui push SDK with the application instance and GeTuiPushServer, then registers
 * GeTuiIntentService as the class that receives its messages.
 */
package com.app.push;

import com.app.BCApplication;
import com.app.service.GeTuiIntentService;
import com.app.service.GeTuiPushServer;
import com.igexin.sdk.PushManager;

public class GeTuiInitializer {

    public static void initialize2() {
        // 1 初始化
        BCApplication application = BCApplication.getInstance();
        PushManager.getInstance().initialize(application, GeTuiPushServer.class);
        // 2 配置接收类
        PushManager.getInstance().registerPushIntentService(application, GeTuiIntentService.class);
    }

}
