/*
 * Hook that runs startup setup work against the Application instance.
 */
package app.core;

import android.app.Application;

public abstract interface AppInitializer {
  void initialize(Application application);
}
