package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Generated component base that combines its component manager entry points.
 */
public abstract class ServiceComponent  implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
