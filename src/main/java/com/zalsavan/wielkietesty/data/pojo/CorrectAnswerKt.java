/*
 * Tells whether a correct answer belongs to a question by comparing the question's id with the
 * answer's question id.
 */
package com.zalsavan.wielkietesty.data.pojo;

import kotlin.jvm.internal.Intrinsics;

public final class CorrectAnswerKt {
    public static final boolean isAnswerForQuestion(CorrectAnswer correctAnswer, Question question) {
        Intrinsics.checkNotNullParameter(correctAnswer, "<this>");
        Intrinsics.checkNotNullParameter(question, "question");
        return Intrinsics.areEqual(question.getId(), correctAnswer.getQuestionId());
    }
}
