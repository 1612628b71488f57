package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import x9.b_2;

/**
 * Generated component base that combines its component manager entry points.
 */
public abstract class ServiceComponent  implements b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        da.a_2 {
}
