package app.quiz.game;

/**
 * Injects the dependencies of {@link GameQuestionFragment}.
 */
public interface GameQuestionComponent {

  void inject(GameQuestionFragment gameQuestionFragment);
}
