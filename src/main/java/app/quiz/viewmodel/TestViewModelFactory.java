package app.quiz.viewmodel;

/**
 * Creates a new TestViewModel on every call; no instance is kept.
 */
public abstract class TestViewModelFactory implements ea.c_2 {

    public static TestViewModel create() {
        return new TestViewModel();
    }
}
