package com.zalsavan.wielkietesty.data.pojo;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerKt {
    private static char[] alphabet = "abcdefghijklmnopqrstuvwxyz".toCharArray();

    public static final char[] getAlphabet() {
        return alphabet;
    }

    public static final char getLetterLabel(Answer answer) {
        Intrinsics.checkNotNullParameter(answer, "<this>");
        // The index in the question is 1-based, so index 1 gets the label 'a'.
        return getLetterLabel(answer, answer.getIndexInQuestion() - 1);
    }

    /**
     * The new alphabet applies to every later label. An empty array makes the modulo below throw
     * ArithmeticException.
     */
    public static final void setAlphabet(char[] alphabet) {
        Intrinsics.checkNotNullParameter(alphabet, "<set-?>");
        AnswerKt.alphabet = alphabet;
    }

    public static final char getLetterLabel(Answer answer, int index) {
        Intrinsics.checkNotNullParameter(answer, "<this>");
        int letterIndex = Math.max(0, index);
        // Indexes past the last letter wrap around to the start of the alphabet
        if (letterIndex >= alphabet.length) {
            // With 26 letters, index 27 becomes 1, giving 'b'. Negative values were already clamped
            // to 0, giving 'a'.
            letterIndex %= alphabet.length;
        }
        return alphabet[letterIndex];
    }
}
