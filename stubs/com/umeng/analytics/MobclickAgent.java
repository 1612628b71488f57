// Stands in for UMeng's MobclickAgent. No analytics are collected here, so it does nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
