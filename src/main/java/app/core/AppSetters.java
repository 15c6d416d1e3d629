/*
 * Static setters that assign an App's foreground observer, remote config and initializer fields
 * directly. They let code outside App fill those fields.
 */
package app.core;

import com.zalsavan.wielkietesty.application.App;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class AppSetters {
  public static void setForegroundObserver(
      App app,
      ForegroundObserver observer) {
    app.foregroundObserver = observer;
  }

  public static void setRemoteConfig(
      App app,
      FirebaseRemoteConfig remoteConfig) {
    app.remoteConfig = remoteConfig;
  }

  public static void setInitializer(
      App app,
      AppInitializer initializer) {
    app.initializer = initializer;
  }
}
