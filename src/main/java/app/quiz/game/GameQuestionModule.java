/*
 * Static setter that writes the ViewModelFactory into GameQuestionFragment, replacing any earlier
 * value, null included.
 */
package app.quiz.game;

import app.quiz.viewmodel.ViewModelFactory;

public abstract class GameQuestionModule {

  /**
   * Sets the injected factory directly. The field is public so this setter can reach it.
   */
  public static void injectViewModelFactory(GameQuestionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
