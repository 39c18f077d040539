/*
 * Stand-in for the vendor's push SDK (not to be had). The app's own push client (VSPushServiceEX,
 * PushManager) does the work; this entry point of the outside SDK only logs that it was asked.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public final class PushConstants {
    private PushConstants() {
    }

    public static void startPushService(Context context) {
        Log.i("PushConstants", "push SDK start requested by " + context.getPackageName());
    }
}
