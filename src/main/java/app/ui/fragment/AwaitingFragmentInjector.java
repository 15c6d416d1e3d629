/*
 * Component method that injects dependencies into an AwaitingFragment instance.
 */
package app.ui.fragment;

public interface AwaitingFragmentInjector {
  void inject(AwaitingFragment fragment);
}
