// Stands in for UMeng's UMConfigure. No analytics are collected here: init only records that it ran.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit;

    public static void init(Context context, int deviceType, String pushSecret) {
        isInit = true;
    }
}
