/*
 * Hosts one live test and turns the activity-scoped TestViewModel's three LiveData streams into
 * UI: screen states swap page fragments in R.id.childContainer, events show an error dialog or a
 * toast, and messages show a message dialog. The companion's static handlers take the fragment
 * explicitly and are called from the observers registered in observeViewModel. Popups are child
 * DialogFragments found by tag, and the tag of the last explanation, warning or message popup is
 * kept in currentPopupTag across recreation so dismissCurrentPopup can close it. Back presses pop
 * the child back stack first, then ask before finishing the activity.
 */
package app.livetest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Fade
import app.base.OnBackPressedListener
import app.base.TitleListener
import app.base.ToastExtensionsKt.showToast
import app.connection.ConnectionTestDialog
import app.curiosities.CuriositiesFragment
import app.dialog.DialogButtonListener
import app.dialog.MessageDialog
import app.gemius.screenId
import app.quiz.game.GameQuestionFragment
import app.quiz.viewmodel.TestViewModel
import app.quiz.viewmodel.ViewModelFactory
import app.presenter.AudienceAnalytics
import app.test.action.TestEvent
import app.ui.fragment.AwaitingFragment
import app.ui.fragment.QuestionAwaitingFragment
import fragments.RoundResultsFragment
import app.ui.results.TestResultFragment
import app.ui.summary.RoundSummaryFragment
import app.ui.summary.TestSummaryFragment
import app.utils.showDialog
import app.utils.viewBinding
import com.blackburst.WielkiTestTVP.R
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview
import com.zalsavan.wielkietesty.data.pojo.Message
import javax.inject.Inject
import logging.AppLogger
import nl.dionsegijn.konfetti.KonfettiView
import screen.ScreenState

class LiveTestFragment : BaseFragment(), LiveTestCallbacks, OnBackPressedListener, TitleListener {

    companion object {

        private val TAG_QUESTION_AWAITING = "TAG_QUESTION_AWAITING"
        private val TAG_QUESTION = "TAG_QUESTION"
        private val TAG_GAME_AWAITING = "TAG_GAME_AWAITING"
        private val TAG_ROUND_RESULT = "TAG_ROUND_RESULT"
        private val TAG_ROUND_SUMMARY = "TAG_ROUND_SUMMARY"
        private val TAG_TEST_RESULT = "TAG_TEST_RESULT"
        private val TAG_TEST_SUMMARY = "TAG_TEST_SUMMARY"
        private val TAG_CURIOSITY = "TAG_CURIOSITIES"

        private val TAG_CONNECTION_TEST_DIALOG = "TAG_CONNECTION_TEST_DIALOG"
        private val TAG_DIALOG_WAITING_FOR_ROUND_EXPLANATION = "TAG_DIALOG_WAITING_FOR_ROUND_EXPLANATION"
        private val TAG_DIALOG_WAITING_FOR_TEST_EXPLANATION = "TAG_DIALOG_WAITING_FOR_TEST_EXPLANATION"
        private val TAG_MESSAGE_DIALOG = "TAG_MESSAGE_DIALOG"
        private val TAG_DIALOG_TEST_DISCONTINUITY_WARNING = "TAG_DIALOG_TEST_DISCONTINUITY_WARNING"
        private val GAME_FRAGMENT = "GameFragment"
        /**
         * Returns the fixed GAME_FRAGMENT string, not any of the child tags above.
         */
        val tag: String
            get() = GAME_FRAGMENT

        fun newInstance(currentTestPreview: LiveTestPreview?): LiveTestFragment {
            val fragment = LiveTestFragment()
            val args = Bundle()
            // Stored in arguments so the framework restores it with the fragment;
            // getCurrentTestPreview reads it back, and it may be null.
            args.putParcelable("current_test_preview", currentTestPreview)
            fragment.arguments = args
            return fragment
        }

        private fun showFragment(fragment: LiveTestFragment,
                                 pageFragment: LiveTestChildFragment, tag: String, addToBackStack: Boolean = false) {
            fragment.showChildFragment(pageFragment, tag, addToBackStack)
        }

        private fun closeActivity(fragment: LiveTestFragment) {
            fragment.finishActivity()
        }

        /**
         * Maps each screen state to one page, using the state's tag to skip re-replacing a page
         * that is already added when the same state is emitted again. Idle has no such check and
         * replaces its page on every emission. Loading and TestSummary go on the back stack, so
         * onBackPressed pops them before warning. Waiting and Regulations change nothing.
         */
        private fun handleGameState(fragment: LiveTestFragment, it: ScreenState) {
            when (it) {
                is ScreenState.Idle -> showFragment(fragment, QuestionAwaitingFragment.Companion.newInstance(), TAG_QUESTION_AWAITING)
                is ScreenState.QuestionShown -> {
                    if (!fragment.isPopupShown(TAG_QUESTION)) {
                        showFragment(fragment, GameQuestionFragment.Companion.newInstance(), TAG_QUESTION)
                    }
                }
                is ScreenState.Intro -> {
                    if (!fragment.isPopupShown(TAG_GAME_AWAITING)) {
                        showFragment(fragment, AwaitingFragment.Companion.newInstance(fragment.getCurrentTestPreview()), TAG_GAME_AWAITING)
                    }
                }
                is ScreenState.RoundSummaryLoading -> {
                    if (!fragment.isPopupShown(TAG_ROUND_RESULT)) {
                        showFragment(fragment, RoundResultsFragment.Companion.newInstance(), TAG_ROUND_RESULT)
                    }
                }
                is ScreenState.Loading -> {
                    if (!fragment.isPopupShown(TAG_ROUND_SUMMARY)) {
                        fragment.showChildFragment(RoundSummaryFragment.companion.newInstance(), TAG_ROUND_SUMMARY, true)
                    }
                }
                is ScreenState.AllRoundsLoading -> {
                    if (!fragment.isPopupShown(TAG_TEST_RESULT)) {
                        showFragment(fragment, TestResultFragment.newInstance(), TAG_TEST_RESULT)
                    }
                }

                is ScreenState.TestSummary -> {
                    if (!fragment.isPopupShown(TAG_TEST_SUMMARY)) {
                        fragment.showChildFragment(TestSummaryFragment.newInstance(), TAG_TEST_SUMMARY, true)
                    }
                }

                is ScreenState.Curiosities -> if (!fragment.isPopupShown(TAG_CURIOSITY)) fragment.showCuriosities()

                is ScreenState.Waiting, is ScreenState.Regulations -> {
                }
            }
        }

        private fun handleEvent(fragment: LiveTestFragment, it: TestEvent) {
            when (it) {
                is TestEvent.ConnectionTestEvent -> fragment.showErrorDialog(it.value.message)
                is TestEvent.UserAnswerSavedEvent -> if (it.value.isSuccessful()) {
                    showToast(fragment, R.string.message_we_received_your_answer)
                }
            }
        }

        private fun handleMessage(fragment: LiveTestFragment, it: Message) {
            AppLogger.log("Message received..")
            fragment.showMessageDialog(it)
        }

    }

    /*
     * Fields
     * */

    val binding by viewBinding(this, LiveTestBindFunction)

    /**
     * Holds the tag of the popup that dismissCurrentPopup will close; the connection error dialog
     * never sets it, so it is not closed that way.
     */
    private var currentPopupTag: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var audienceAnalytics: AudienceAnalytics

    lateinit var socketViewModel: TestViewModel

    private val gemiusScreenId by screenId(this)

    /*
     * Lifecycle
     * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()
    }

    private fun setupTransitions() {
        // A single 500 ms Fade is used for both entering and exiting this fragment.
        Fade().apply {
            duration = 500L
            enterTransition = this
            exitTransition = this
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_livetest, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so the popup tag survives recreation and is restored in onViewCreated.
        outState.putString("EXTRA_KEY_CURRENT_POPUP_TAG", currentPopupTag)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        audienceAnalytics.trackScreen("Test na żywo", gemiusScreenId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel must be assigned before observing, because socketViewModel is lateinit.
        initViewModel()
        observeViewModel()
        if (savedInstanceState != null) {
            currentPopupTag = savedInstanceState.getString("EXTRA_KEY_CURRENT_POPUP_TAG")
        }
    }

    /*
    * ViewModel
    * */

    private fun initViewModel() {
        // Scoped to the activity, so this fragment and any others in the same activity using this
        // factory get the same TestViewModel instance.
        socketViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(TestViewModel::class.java)
    }

    fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed; each
        // value is cast unchecked, so a value of another type throws ClassCastException.
        socketViewModel.screenStateLiveData.observe(viewLifecycleOwner, Observer<Any?> { handleGameState(this, it as ScreenState) })
        socketViewModel.eventLiveData.observe(viewLifecycleOwner, Observer<Any?> { handleEvent(this, it as TestEvent) })
        socketViewModel.gameMessageLiveData.observe(viewLifecycleOwner, Observer<Any?> { handleMessage(this, it as Message) })
    }

    /*
     * Navigation
     * */

    fun showChildFragment(fragment: LiveTestChildFragment, tag: String, addToBackStack: Boolean = false) {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.childContainer, fragment, tag)
            // The back stack entry is named after the tag, and onBackPressed pops it.
            if (addToBackStack) addToBackStack(tag)
            commit()
        }
    }

    fun showCuriosities() {
        showFragment(this, CuriositiesFragment.Companion.newInstance(), TAG_CURIOSITY)
    }

    /*
     * Dialogs
     * */

    override fun showWaitingForTestExplanation() {
        // The tag lookup keeps a second copy of this dialog from being shown while one already
        // exists.
        val tag = TAG_DIALOG_WAITING_FOR_TEST_EXPLANATION
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            currentPopupTag = tag
            val warningDialog = MessageDialog.Builder()
                .setMessage(getString(R.string.message_waiting_for_test_explanation))
                .setNegativeButton(getString(R.string.defaut_confirm))
                .build()
            showDialog(warningDialog, childFragmentManager, tag)
        }
    }

    override fun showWaitingForRoundExplanation() {
        val tag = TAG_DIALOG_WAITING_FOR_ROUND_EXPLANATION
        // Same duplicate check as the test explanation dialog, with the round message.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            currentPopupTag = tag
            val warningDialog = MessageDialog.Builder()
                .setMessage(getString(R.string.message_waiting_for_round_explanation))
                .setNegativeButton(getString(R.string.defaut_confirm))
                .build()
            showDialog(warningDialog, childFragmentManager, tag)
        }
    }

    override fun onDiscontinuityWarning() {
        showDiscontinuityWarning()
    }

    /**
     * Used both for the LiveTestCallbacks warning and for back presses with an empty child back
     * stack.
     */
    fun showDiscontinuityWarning() {
        val tag = TAG_DIALOG_TEST_DISCONTINUITY_WARNING
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            currentPopupTag = tag
            val warningDialog = MessageDialog.Builder()
                .setMessage(getString(R.string.message_test_discontinuity_warning))
                .setNegativeButton(getString(R.string.no).uppercase())
                .setPositiveButton(getString(R.string.yes).uppercase(), object : DialogButtonListener {
                    override fun onClick(dialog: DialogFragment) {
                        // Only the positive button ends the test by finishing the host activity.
                        closeActivity(this@LiveTestFragment)
                    }
                })
                .build()
            showDialog(warningDialog, childFragmentManager, tag)
        }
    }

    fun showErrorDialog(message: String?) {
        val tag = TAG_CONNECTION_TEST_DIALOG
        val dialog = childFragmentManager.findFragmentByTag(tag)
        // An existing connection dialog is dismissed first, so only the newest error message is on
        // screen.
        if (dialog != null) {
            (dialog as? DialogFragment)?.dismissAllowingStateLoss()
        }
        val errorDialog = ConnectionTestDialog.newInstance(message)
        showDialog(errorDialog, childFragmentManager, tag)
    }

    fun showMessageDialog(message: Message) {
        // Closes whatever popup currentPopupTag names, which may be a previous message dialog or
        // an explanation or warning dialog.
        dismissCurrentPopup()
        val tag = TAG_MESSAGE_DIALOG
        currentPopupTag = tag
        val dialog = childFragmentManager.findFragmentByTag(tag)
        // Both branches end by showing a new dialog for this message; an older message dialog
        // still present is dismissed first.
        if (dialog == null) {
            showDialog(createMessageDialog(message), childFragmentManager, tag)
        } else {
            (dialog as DialogFragment).dismissAllowingStateLoss()
            showDialog(createMessageDialog(message), childFragmentManager, tag)
        }
    }

    /**
     * Uses the message's title and content with a single OK button whose text is uppercased.
     */
    fun createMessageDialog(message: Message) = MessageDialog.Builder()
        .setTitle(message.title)
        .setMessage(message.content)
        .setNegativeButton(getString(R.string.ok).uppercase())
        .build()

    /**
     * False when no child has this tag or it is not added; used for page fragments as well as
     * dialogs.
     */
    fun isPopupShown(tag: String) = findChildFragment(tag)?.isAdded ?: false

    fun findChildFragment(tag: String) = childFragmentManager.findFragmentByTag(tag)

    fun dismissCurrentPopup() {
        // Does nothing when no tag is stored or no fragment carries it; a found fragment is
        // hard-cast to DialogFragment.
        currentPopupTag?.run { childFragmentManager.findFragmentByTag(this)?.run { (this as DialogFragment).dismissAllowingStateLoss() } }
    }

    private fun finishActivity() {
        // No-op when the fragment is detached and activity is null.
        activity?.finish()
    }

    /*
     * Callbacks
     * */

    override fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        showDiscontinuityWarning()
        return true
    }

    override fun setTitle(title: CharSequence) {
        // Needs the view to exist, since binding is tied to the created view.
        binding.toolbarTitle.text = title
    }

    /**
     * Exposes the confetti view from this fragment's layout to callers that hold the fragment.
     */
    fun getKonfettiView(): KonfettiView = binding.viewConfetti

    /**
     * Reads the preview stored by newInstance; null if none was passed.
     */
    private fun getCurrentTestPreview(): LiveTestPreview? = arguments?.getParcelable("current_test_preview")
}
