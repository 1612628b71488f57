/*
 * Builds the application-wide Dagger component through Hilt's ApplicationComponentManager and
 * injects this application in onCreate. The supplier passed to the manager builds
 * DaggerAppComponent with an ApplicationContextModule wrapping this application.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import androidx.multidex.MultiDexApplication;

/**
 * Base application that builds the app component and injects {@link App} when created.
 */
public abstract class BaseApplication extends MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerAppComponent
                  .builder()
                  .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this))
                  .build();
            }
          });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppComponent) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    // Injection runs before super.onCreate, so injected fields are already set when the
    // superclass's creation code runs.
    super.onCreate();
  }
}
