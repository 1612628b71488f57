// Stands in for RongCloud IMKit's UserDataProvider: where the app supplies chat users' info.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        /** May answer null and hand the info in later through RongIM.refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }
}
