package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app

import androidx.lifecycle.MutableLiveData
import app.ui.common.PreferenceUtils
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean

/** The signed-in user's profile as last loaded, and the end of the session. */
object UserInfoHelper {
    val userInfoLiveData = MutableLiveData<UserInfoBean?>()

    val firstImageUrl: String?
        get() = userInfoLiveData.value?.headImageUrl

    fun isVip(): Boolean = userInfoLiveData.value?.isVip == true

    /** Forgets the session: the token, the uid and the loaded profile. */
    fun clearSharedPrefs() {
        PreferenceUtils.remove(App.instance, "shared_token")
        PreferenceUtils.remove(App.instance, "shared_uid")
        userInfoLiveData.postValue(null)
    }
}
