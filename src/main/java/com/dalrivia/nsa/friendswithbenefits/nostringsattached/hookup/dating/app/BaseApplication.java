package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import d1.b_2;

/**
 * Base application that builds the app component and injects {@link App} when created.
 */
public abstract class BaseApplication extends b_2 implements da.b_2 {

  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {
            @Override
            public Object get() {
              // The factory captures BaseApplication.this, so the application module is built with
              // this instance.
              return DaggerAppComponent
                  .builder()
                  .applicationModule(new ca.a_2(BaseApplication.this))
                  .build();
            }
          });

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public void onCreate() {
    ((AppComponent) d()).inject((App) da.d_2.a(this));
    // Injection runs first, so injected fields are already set when the superclass's onCreate
    // runs.
    super.onCreate();
  }
}
