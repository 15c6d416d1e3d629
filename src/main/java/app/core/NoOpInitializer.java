/*
 * Initializer that does no setup work and only logs its invocation.
 */
package app.core;

import android.app.Application;

import logging.AppLogger;

public final class NoOpInitializer implements AppInitializer {
  @Override
  public void initialize(Application application) {
    AppLogger.INSTANCE.log("NoOpInitializer init");
  }
}
