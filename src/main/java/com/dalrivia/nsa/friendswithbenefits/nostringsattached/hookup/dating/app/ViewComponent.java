package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import dagger.hilt.android.internal.managers.b_2;

/**
 * Generated component base that also injects {@link App}.
 */
public abstract class ViewComponent implements AppComponent,
        y9.a_2.a_3,
        b_2.b_3,
        da.a_2 {
}
