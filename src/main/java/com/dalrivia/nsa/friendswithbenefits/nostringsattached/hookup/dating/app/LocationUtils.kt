package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app

import android.location.Location
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean

object LocationUtils {
    /**
     * The icon shown over a profile option's name, by option id: a pencil for the options typed in
     * (16 name, 17 about me), a list for those picked from several answers.
     */
    private val iconMap = listOf(16, 17).associateWith { android.R.drawable.ic_menu_edit } +
            listOf(3, 5, 6, 7, 10, 11, 12, 21).associateWith { android.R.drawable.ic_menu_agenda }

    fun getIconMap(): Map<Int, Int> = iconMap

    /**
     * The member's city and, when both places are known, how far it is from the signed-in user,
     * e.g. "Austin · 12 mi".
     */
    fun buildLocationText(user: UserInfoBean): String {
        val me = UserInfoHelper.userInfoLiveData.value
        val city = user.city ?: ""
        val meters = FloatArray(1)
        Location.distanceBetween(
            me?.latitude ?: return city, me.longitude ?: return city,
            user.latitude ?: return city, user.longitude ?: return city, meters
        )
        return "$city · ${(meters[0] / 1609.344).toInt()} mi"
    }
}
