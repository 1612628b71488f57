/*
 * All the mutable fields are plain data, and the computed properties turn them into text. name
 * looks up one answer id in the interest table, and join drops the missing parts and separates the
 * rest with " · ". AppDatabase.init must have run before any display property or interests is
 * read, or getInstance throws.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import java.util.Calendar

/**
 * A user's profile, as the backend sends it and as the favourites table (fav_user) keeps it. The
 * *_id fields and gender hold answer ids (profile_config), *_ids comma-separated answer ids;
 * birthday and vip_expire_time are in seconds, height is "feet,inches". The display properties
 * below are worked out from these and the answers stored on this device.
 */
class UserInfoBean {
    var alias: String = ""
    var birthday: Long? = null
    var bodytype_id: Int? = null
    var city: String? = null
    var create_time: String? = null
    var drinking_id: Int? = null
    var education_id: Int? = null
    var enable: Int? = null
    var ethnicity_id: Int? = null
    var exercise_id: Int? = null
    var gender: Int? = null
    var haskids_id: Int? = null
    var height: String? = null
    var imageArray: MutableList<ImageData>? = null
    var interests_ids: String? = null
    var languages_ids: String? = null
    var last_time: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var mark: Int? = null
    var passed: Int? = null
    var political_id: Int? = null
    var position_desc: String? = null
    var relationship_id: Int? = null
    var religion_id: Int? = null
    var smoking_id: Int? = null
    var summary: String? = null
    var uid: Int = 0
    var vip_expire_time: Long? = null
    var wantskids_id: Int? = null
    var verified: Int? = null
    var occupation_id: Int? = null
    var income_id: Int? = null
    var faceImageUrl: String? = null
    var update_time: Long? = null

    /**
     * Takes the first photo in list order and prefixes it with the media host. The result is null
     * when there are no photos or that photo's url is null.
     */
    val headImageUrl: String?
        get() = imageArray?.firstOrNull()?.url?.let { "https://media.example/$it" }

    /** Full years since the birthday; 0 when it is unknown. */
    val age: Int
        get() {
            // Seconds are scaled to milliseconds before the calendar is set.
            val birth = Calendar.getInstance().apply { timeInMillis = (birthday ?: return 0) * 1000 }
            val now = Calendar.getInstance()
            val years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            // Month times 100 plus day orders dates within a year. Born 15 June (month 5, so 515)
            // and today is 10 March (month 2, so 210): 210 < 515, so a 34-year difference gives
            // 33.
            val before = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) <
                    birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)
            return if (before) years - 1 else years
        }

    val genderText: String?
        get() = name(gender)

    /**
     * A null expiry counts as 0, which means not VIP. The exact moment of expiry already counts as
     * expired.
     */
    val isVip: Boolean
        get() = (vip_expire_time ?: 0L) * 1000 > System.currentTimeMillis()

    /**
     * Height "5,10" becomes 5′10″. It is then joined with the body type and ethnicity names.
     */
    val appearanceDisplay: String?
        get() = join(height?.let { it.replace(",", "\u2032") + "\u2033" }, name(bodytype_id), name(ethnicity_id))

    val lifeStyleDisplay: String?
        get() = join(name(smoking_id), name(drinking_id), name(exercise_id), name(haskids_id), name(wantskids_id))

    val backgroundDisplay: String?
        get() = join(
            name(relationship_id), name(religion_id), name(education_id), name(political_id),
            name(occupation_id), name(income_id)
        )

    /**
     * An empty string gives null without querying.
     */
    val interests: String?
        get() = interests_ids?.takeIf { it.isNotEmpty() }?.let {
            AppDatabase.getInstance().interestDao().getNamesByIds(it.split(",")).joinToString(", ")
        }

    /** Share of the profile filled in, 0 to 100. */
    val completePercent: Int
        get() {
            val fields = listOf(
                alias, birthday, city, height, summary, interests_ids, languages_ids, gender,
                bodytype_id, relationship_id, ethnicity_id, religion_id, education_id, political_id,
                smoking_id, drinking_id, exercise_id, haskids_id, wantskids_id, occupation_id,
                income_id, imageArray
            )
            // A field counts as filled unless it is null, an empty string or an empty list. An id
            // of 0 therefore counts as filled, and alias, which defaults to "", does not.
            val filled = fields.count { it != null && it != "" && it != emptyList<Any>() }
            // Integer division rounds down: 15 of the 22 fields gives 1500 / 22 = 68.
            return filled * 100 / fields.size
        }

    /**
     * Each call is one query on the calling thread, so appearanceDisplay, for example, runs two
     * lookups plus the height text.
     */
    private fun name(id: Int?): String? =
        id?.let { AppDatabase.getInstance().interestDao().getInterestName(it) }

    /**
     * Returns null rather than "" when every part is missing.
     */
    private fun join(vararg parts: String?): String? =
        parts.filterNotNull().joinToString(" · ").takeIf { it.isNotEmpty() }
}
