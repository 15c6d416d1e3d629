/*
 * Supplies a new TestViewModel on every create call.
 */
package app.quiz.viewmodel;

import dagger.internal.Factory;

public abstract class TestViewModelFactory implements Factory {

    public static TestViewModel create() {
        return new TestViewModel();
    }
}
