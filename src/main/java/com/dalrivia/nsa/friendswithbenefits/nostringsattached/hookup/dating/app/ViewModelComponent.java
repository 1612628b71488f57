package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

/**
 * Generated component base that combines its entry point interfaces.
 */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
