package app.core;

import android.app.Application;

import logging.Logger;

/**
 * Only logs a line and does nothing else.
 */
public final class NoOpInitializer implements AppInitializer {
  @Override
  public void initialize(Application application) {
    Logger.DEFAULT.log("NoOpInitializer init");
  }
}
