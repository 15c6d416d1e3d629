package app.core;

import android.app.Application;

import com.zalsavan.wielkietesty.application.App;

import components.ApplicationComponentManager;
import components.ComponentSupplier;
import di.GeneratedComponent;
import di.UnsafeCasts;
import modules.ContextModule;

/**
 * Application base that supplies the app component and injects the App from it once.
 */
public abstract class BaseApplication extends Application implements GeneratedComponent {

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
              @Override
              public Object get() {
                // The supplier builds the component on demand. ContextModule receives this
                // application instance.
                return DaggerAppComponent
                    .builder()
                    .contextModule(new ContextModule(BaseApplication.this))
                    .build();
              }
            });

  public final ApplicationComponentManager getComponentManager() { return this.componentManager; }
  public boolean injected = false;
  public void inject() {
    // The flag makes repeated calls a no-op.
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent())
          .inject((App) UnsafeCasts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() { return getComponentManager().generatedComponent(); }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so injected fields are already set for any code
    // that runs after it.
    inject();
    super.onCreate();
  }
}
