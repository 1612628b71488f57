// Stands in for RongCloud IMLib's Group: a group chat. The app has none; the type is only named by
// RongUserInfoManager.UserDataObserver.
package io.rong.imlib.model;

public class Group {
}
