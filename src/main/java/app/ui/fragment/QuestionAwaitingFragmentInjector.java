package app.ui.fragment;

/**
 * Implemented by the fragment component so QuestionFragmentBase can inject a
 * QuestionAwaitingFragment.
 */
public interface QuestionFragmentInjector {
  void inject(QuestionAwaitingFragment fragment);
}
