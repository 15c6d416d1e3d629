package app.auth;

import storage.TokenResult;

/**
 * Each returns true when it consumed the event.
 */
public interface ResultHandler {
  boolean handle(TokenResult result);
  boolean handleError(Exception exception);
}
