package com.zalsavan.wielkietesty.data.pojo;

import kotlin.jvm.internal.Intrinsics;

public final class QuizRoundKt {
    public static final boolean isQuestionSame(QuizRound quizRound, QuizRound quizRound2) {
        Intrinsics.checkNotNullParameter(quizRound, "<this>");
        // A null other round gives false. Only the question ids are compared.
        return quizRound2 != null && Intrinsics.areEqual(quizRound.getQuestion().getId(), quizRound2.getQuestion().getId());
    }
}
