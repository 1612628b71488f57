package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

/**
 * Generated component base that combines its entry point interfaces.
 */
public abstract class ViewModelComponent implements x9.d_2,
        ba.c_2.b_2,
        da.a_2 {
}
