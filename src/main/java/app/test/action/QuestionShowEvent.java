/*
 * Wraps one QuizRound as an event object whose constructor checks for null.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.QuizRound;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionShowEvent {
    /**
     * Public and assignable, so a later write bypasses the constructor's null check.
     */
    public QuizRound question;

    /**
     * Carries the question and answers of a question_show event. Construction rejects null.
     */
    public QuestionShowEvent(QuizRound question) {
        Intrinsics.checkNotNullParameter(question, "question");
        this.question = question;
    }

    public final QuizRound getQuestion() {
        return question;
    }
}
