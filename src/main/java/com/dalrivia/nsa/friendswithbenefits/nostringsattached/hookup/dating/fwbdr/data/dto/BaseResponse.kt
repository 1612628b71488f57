package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/**
 * Every answer of the backend: code 200 with its data, or another code with a message.
 */
class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)
