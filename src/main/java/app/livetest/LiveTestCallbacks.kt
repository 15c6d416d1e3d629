/*
 * LiveTestChildFragment reaches its host through this interface via getGameListener, which is null
 * when the parent is not a LiveTestFragment.
 */
package app.livetest

/** What the live game's child screens ask of the LiveTestFragment that hosts them. */
interface LiveTestCallbacks {
    fun showWaitingForTestExplanation()
    fun showWaitingForRoundExplanation()
    fun onDiscontinuityWarning()
}
