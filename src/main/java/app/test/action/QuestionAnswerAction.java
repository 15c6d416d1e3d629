/*
 * Carries a question id in a public field; construction fails on a null id.
 */
package app.test.action;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerAction {
    public String questionId;

    public QuestionAnswerAction(String questionId) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        this.questionId = questionId;
    }
}
