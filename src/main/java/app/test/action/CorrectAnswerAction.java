/*
 * Wraps a CorrectAnswer payload; the constructor throws on null, so a new instance starts with a
 * value.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.CorrectAnswer;

import kotlin.jvm.internal.Intrinsics;

public final class CorrectAnswerAction {
    public CorrectAnswer correctAnswer;

    public CorrectAnswerAction(CorrectAnswer correctAnswer) {
        Intrinsics.checkNotNullParameter(correctAnswer, "correctAnswer");
        this.correctAnswer = correctAnswer;
    }

    public final CorrectAnswer getCorrectAnswer() {
        return correctAnswer;
    }
}
