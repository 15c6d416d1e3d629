package app.livetest

import androidx.lifecycle.ViewModelProviders
import app.base.BaseFragment
import app.base.TitleListener
import app.quiz.viewmodel.TestViewModel

/** Base of the live game's child screens, shown in LiveTestFragment's childContainer. */
abstract class LiveTestChildFragment : BaseFragment() {

    /** The hosting LiveTestFragment, which sets the toolbar title. */
    fun getTitleListener(): TitleListener? = parentFragment as? LiveTestFragment

    /** The hosting LiveTestFragment, which shows the help dialogs and the leave-test warning. */
    fun getGameListener(): LiveTestCallbacks? = parentFragment as? LiveTestFragment

    /** The live game's TestViewModel, shared through the activity, made by the host's factory. */
    fun testViewModel(): TestViewModel = ViewModelProviders.of(requireActivity(), (parentFragment as LiveTestFragment).viewModelFactory)
        .get(TestViewModel::class.java)
}
