package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/**
 * One page of a list: page counts from 1, total is the size of the whole list.
 */
class ListBean<T> {
    var list: MutableList<T>? = null
    var page: Int = 0
    var total: Int = 0
    var pageSize: Int = 0
}
