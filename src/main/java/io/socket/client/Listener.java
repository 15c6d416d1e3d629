/*
 * Callback that takes any number of arguments of any type.
 */
package io.socket.client;

public interface Listener {
  void call(Object... args);
}
