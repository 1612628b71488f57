package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/** A place the device's location resolved to. */
class City(val name: String, val lat: Double, val lng: Double)
