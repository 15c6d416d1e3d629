/*
 * Component method that injects dependencies into the given App.
 */
package app.core;

import com.zalsavan.wielkietesty.application.App;

public interface AppInjector {
  void inject(App app);
}
