/*
 * One greeting record; id is set after construction, starting at 0L.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/**
 * 打招呼记录数据
 */
class WinkRecordBean(
    val time: Long,
    val uid: Int,
    val msg: String
) {
    var id: Long = 0L
}
