/*
 * Declares the single injection entry point, which the base class calls once per fragment on its
 * first attach.
 */
package app.ui.fragment;

/**
 * Implemented by the fragment component so QuestionAwaitingFragmentBase can inject a
 * QuestionAwaitingFragment.
 */
public interface QuestionAwaitingFragmentInjector {
  void inject(QuestionAwaitingFragment fragment);
}
