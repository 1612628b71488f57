// Stands in for RongCloud IMKit's RongUserInfoManager: keeps chat users' info in memory, asks the
// app's provider for users it doesn't know, and tells observers when a user's info changes.
package io.rong.imkit.userinfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    /** Called on the thread that refreshed the info. */
    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private final Set<String> asked = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheUserInfo = isCacheUserInfo;
    }

    /** Null until the provider has given the user's info; the provider is asked once per user. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info == null && provider != null && asked.add(userId)) {
            info = provider.getUserInfo(userId);
            if (info != null) refreshUserInfoCache(info);
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo info) {
        asked.remove(info.getUserId());
        if (cacheUserInfo) cache.put(info.getUserId(), info);
        for (UserDataObserver observer : observers) observer.onUserUpdate(info);
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }
}
