/*
 * Closed set of screens the live test can show. States without data are singletons, and only
 * Regulations and QuestionShown carry data, so a when over ScreenState can be exhaustive.
 */
package screen

import com.zalsavan.wielkietesty.data.pojo.CorrectAnswer
import com.zalsavan.wielkietesty.data.pojo.QuizRound
import com.zalsavan.wielkietesty.data.pojo.RegulationResponse

/**
 * What the live test shows, posted by TestViewModel (getScreenStateLiveData). LiveTestActivity
 * shows the registration form for Regulations and the game fragment for the rest, which picks
 * its child screen:
 * Intro - waiting for the test to start, Idle - waiting for the next question,
 * QuestionShown - the question (and, once known, its correct answer), RoundSummaryLoading - the
 * round result, Loading - the answers of the round, AllRoundsLoading - the test result,
 * TestSummary - the answers of the whole test, Curiosities - the curiosities between rounds.
 */
sealed class ScreenState {
    object Intro : ScreenState()
    object Idle : ScreenState()
    object Loading : ScreenState()
    object Waiting : ScreenState()
    object Curiosities : ScreenState()
    object RoundSummaryLoading : ScreenState()
    object AllRoundsLoading : ScreenState()
    object TestSummary : ScreenState()

    /**
     * The regulation may be null, so whoever shows this state must handle a form without one.
     */
    data class Regulations(val regulation: RegulationResponse?) : ScreenState()

    /**
     * Data-class equality covers both fields, so the same question with and without its correct
     * answer counts as two different states.
     */
    data class QuestionShown(val question: QuizRound, val correctAnswer: CorrectAnswer?) : ScreenState()
}
