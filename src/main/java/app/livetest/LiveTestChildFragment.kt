package app.livetest

import app.base.BaseFragment
import app.base.TitleListener

/** Base of the live game's child screens, shown in LiveTestFragment's childContainer. */
abstract class LiveTestChildFragment : BaseFragment() {

    /** The hosting LiveTestFragment, which sets the toolbar title. */
    fun getTitleListener(): TitleListener? = parentFragment as? LiveTestFragment

    /** The hosting LiveTestFragment, which shows the help dialogs and the leave-test warning. */
    fun getGameListener(): LiveTestCallbacks? = parentFragment as? LiveTestFragment
}
