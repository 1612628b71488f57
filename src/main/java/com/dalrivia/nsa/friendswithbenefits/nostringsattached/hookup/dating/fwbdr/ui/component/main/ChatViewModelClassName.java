/*
 * Returns the fully qualified ChatViewModel class name as a fixed string, which ChatViewModelKey
 * passes on.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main;

public final class ChatViewModelClassName {
  public static String className() {
    return "com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.ChatViewModel";
  }
}
