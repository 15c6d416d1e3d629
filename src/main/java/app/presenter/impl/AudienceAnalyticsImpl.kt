/*
 * Turns each trackScreen call into a new AudienceEvent built on the Application and sent at once;
 * nothing is kept between calls.
 */
package app.presenter.impl

import android.app.Application
import app.presenter.AudienceAnalytics
import com.gemius.sdk.audience.AudienceEvent

class AudienceAnalyticsImpl(private val application: Application) : AudienceAnalytics {

    override fun trackScreen(
        screenName: String,
        gemiusScreenId: String,
        extraParameters: Map<String, String>?,
        partialView: Boolean
    ) {
        val event = AudienceEvent(application)
        event.setScriptIdentifier(gemiusScreenId)
        // Example: partialView true sends PARTIAL_PAGEVIEW, and the default false sends
        // FULL_PAGEVIEW.
        event.setEventType(
            if (partialView) AudienceEvent.EventType.PARTIAL_PAGEVIEW
            else AudienceEvent.EventType.FULL_PAGEVIEW
        )
        event.addExtraParameter(SCREEN_NAME_PARAMETER, screenName)
        // A null map adds nothing; extra pairs are added after the screen name parameter.
        extraParameters?.forEach { (key, value) -> event.addExtraParameter(key, value) }
        event.sendEvent()
    }

    private companion object {
        private const val SCREEN_NAME_PARAMETER = "screen"
    }
}
