/*
 * Declares one builder per payload type, each taking an untyped Object array; which elements and
 * types that array must hold is left to each implementation. Nine return types from this package,
 * while createUserAnswerSavedResponse returns a pojo data class directly.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.UserAnswerSavedResponse;

public interface TestActionFactory {
    LiveTestPreviewAction createLivePreviewAction(Object[] actionArgs);

    ConnectionTestAction createConnectionTestAction(Object[] actionArgs);

    RoundSummaryAction createRoundSummaryAction(Object[] actionArgs);

    CorrectAnswerAction createCorrectAnswerAction(Object[] actionArgs);

    QuestionAnswerAction createQuestionAnswerAction(Object[] actionArgs);

    QuizRoundAction createQuizRoundAction(Object[] actionArgs);

    UserAnswerSavedResponse createUserAnswerSavedResponse(Object[] actionArgs);

    TestSummaryAction createTestSummaryAction(Object[] actionArgs);

    QuestionShowEvent createQuestionShowEvent(Object[] actionArgs);

    UserJoinEvent createUserJoinEvent(Object[] actionArgs);
}
