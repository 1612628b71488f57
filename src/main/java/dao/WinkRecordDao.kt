package dao

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.WinkRecordBean

/** The winks this user sent (wink_record). */
interface WinkRecordDao {
    /** The winks sent to [uid] at or after [since] (epoch ms). */
    fun getRecords(uid: Int, since: Long): List<WinkRecordBean>

    fun insert(record: WinkRecordBean)
}
