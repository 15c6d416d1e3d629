/*
 * Wraps a QuizRound payload exposed by field and getter; passing null to the constructor throws.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.QuizRound;

import kotlin.jvm.internal.Intrinsics;

public final class QuizRoundAction {
    public QuizRound quizRound;

    public QuizRoundAction(QuizRound quizRound) {
        Intrinsics.checkNotNullParameter(quizRound, "quizRound");
        this.quizRound = quizRound;
    }

    public final QuizRound getQuizRound() {
        return quizRound;
    }
}
