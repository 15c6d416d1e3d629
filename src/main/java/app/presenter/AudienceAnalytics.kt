/*
 * One-method contract for reporting a screen view. By default a call sends no extra parameters and
 * counts as a full view; pass partialView true to report a partial one.
 */
package app.presenter

/**
 * Audience measurement of the app's screens: each screen reports its view with its name and its
 * audience-measurement screen id. Java callers pass all four arguments
 * (trackScreen(name, id, null, false)): javac does not see Kotlin's synthetic trackScreen$default.
 */
interface AudienceAnalytics {
    fun trackScreen(
        screenName: String,
        gemiusScreenId: String,
        extraParameters: Map<String, String>? = null,
        partialView: Boolean = false
    )
}
