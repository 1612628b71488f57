/*
 * Declares a final class with no fields, methods or declared constructor.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto;

public final class EmptyDtoOne {
}
