/*
 * Binds an inflated live-test view to its generated binding, for view-binding delegates.
 */
package app.livetest

import android.view.View
import app.ui.binding.ConfettiBinding

object LiveTestBindFunction: (View) -> ConfettiBinding {

    override fun invoke(view: View): ConfettiBinding {
        return ConfettiBinding.bind(view)
    }
}
