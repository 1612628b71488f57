// Stands in for RongCloud IMKit's GroupUserInfo: a member's info within a group. The app has no
// groups; the type is only named by RongUserInfoManager.UserDataObserver.
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
}
