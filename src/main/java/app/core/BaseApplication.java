/*
 * Application base that builds the app-wide dependency component on first request through a
 * component manager and injects the App subclass once at startup. onCreate injects before calling
 * the base onCreate, so the injected fields are already set when that runs.
 */
package app.core;

import android.app.Application;

import com.zalsavan.wielkietesty.application.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
              @Override
              public Object get() {
                // The supplier builds the component on demand. ApplicationContextModule receives
                // this application instance.
                return AppComponent
                    .builder()
                    .applicationModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
              }
            });

  public final ApplicationComponentManager getComponentManager() { return this.componentManager; }
  /**
   * Guards against a second injection. It is a plain field without synchronization.
   */
  public boolean injected = false;
  /**
   * The unchecked cast assumes the running application is an App; any other type fails with
   * ClassCastException at this call.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent())
          .inject((App) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() { return getComponentManager().generatedComponent(); }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
