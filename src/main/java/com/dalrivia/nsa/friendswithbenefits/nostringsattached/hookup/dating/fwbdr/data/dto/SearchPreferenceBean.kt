package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase

/**
 * The search preferences of a user. The *_ids fields hold comma-separated answer ids, heights are
 * "feet,inches".
 */
class SearchPreferenceBean {
    var age_floor: Int? = null
    var age_upper: Int? = null
    var distance: Int? = null
    var seek_gender: String? = null
    var bodytype_ids: String? = null
    var religion_ids: String? = null
    var ethnicity_ids: String? = null
    var smoking_ids: String? = null
    var drinking_ids: String? = null
    var exercise_ids: String? = null
    var height_floor: String? = null
    var height_upper: String? = null

    /** What the user looks for, e.g. "Women, 18 - 30". */
    val displayName: String
        get() {
            val genders = seek_gender?.takeIf { it.isNotEmpty() }?.let {
                AppDatabase.getInstance().interestDao().getNamesByIds(it.split(",")).joinToString(", ")
            }
            val ages = if (age_floor != null && age_upper != null) "$age_floor - $age_upper" else null
            return listOfNotNull(genders, ages).joinToString(", ")
        }
}
