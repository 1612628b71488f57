package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/** A plan on sale: its id for the order, the store's product id, and its price. */
class RechargeItemBean(val id: Int, val product_id: String, val title: String?, val price: Double)
