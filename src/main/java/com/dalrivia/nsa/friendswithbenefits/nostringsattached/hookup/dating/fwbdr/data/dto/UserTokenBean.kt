package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/**
 * 用户token实体
 */
data class UserTokenBean(
    val uid: Int,
    val expire: Long,
    val token: String,
    val refreshToken: String
)
