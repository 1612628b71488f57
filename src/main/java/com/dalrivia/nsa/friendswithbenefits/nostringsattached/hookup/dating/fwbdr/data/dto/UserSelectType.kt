/*
 * Holds a nullable integer type selection that defaults to 1.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

data class UserSelectType(var type: Int? = 1)
