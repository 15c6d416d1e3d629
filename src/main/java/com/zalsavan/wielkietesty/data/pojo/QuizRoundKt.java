/*
 * Tells whether two quiz rounds ask the same question by comparing question ids; a null other
 * round never matches.
 */
package com.zalsavan.wielkietesty.data.pojo;

import kotlin.jvm.internal.Intrinsics;

public final class QuizRoundKt {
    public static final boolean isQuestionSame(QuizRound quizRound, QuizRound otherRound) {
        Intrinsics.checkNotNullParameter(quizRound, "<this>");
        return otherRound != null && Intrinsics.areEqual(quizRound.getQuestion().getId(), otherRound.getQuestion().getId());
    }
}
