/*
 * Fills the test summary screen from the shared view model's allRoundsLiveData: the correct/total
 * text, a progress bar and a formatted score, redrawn on each successful update. The answers
 * button opens RoundSummaryTabsFragment inside the parent LiveTestFragment.
 */
package app.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.livetest.LiveTestChildFragment
import app.livetest.LiveTestFragment
import app.ui.binding.TestSummaryBinding
import app.utils.viewBinding
import com.blackburst.WielkiTestTVP.R
import model.PagerSummary
import resource.Resource
import scoring.ScoreFormatter

/**
 * The summary of the whole test: the result, the prize draw description, the user's answers of
 * every round, and back to the test result.
 */
class TestSummaryFragment : LiveTestChildFragment() {

    companion object {
        fun newInstance() = TestSummaryFragment()
    }

    private val binding by viewBinding(this, TestSummaryBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_test_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val socketViewModel = testViewModel()
        getTitleListener()?.setTitle(getString(R.string.test_summary))
        binding.tvDrawDescription.setText(R.string.draw_description)
        // The parent fragment must be a LiveTestFragment, or the cast throws ClassCastException
        // when the button is tapped.
        binding.btnUserAnswers.setOnClickListener {
            (parentFragment as LiveTestFragment).showChildFragment(RoundSummaryTabsFragment.newInstance(), "TAG_TEST_ANSWERS", true)
        }
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
        socketViewModel.allRoundsLiveData.observe(viewLifecycleOwner, Observer<Any?> { showSummary(it as Resource<*>?) })
    }

    private fun showSummary(resource: Resource<*>?) {
        val summary = resource?.data as? PagerSummary
        // Anything but a successful PagerSummary leaves the views as they were.
        if (resource?.status != Resource.Status.SUCCESS || summary == null) return
        val correct = summary.correctCount
        val total = summary.questionCount
        // Seven correct out of ten gives the text 7/10.
        binding.tvResult.text = "$correct/$total"
        // Multiplying before dividing keeps integer precision. With 70 percent and a max of 50
        // this gives 3500 / 100 = 35, whereas computing 50 / 100 first would give 0.
        binding.resultProgress.progress = ScoreFormatter.calculatePercent(correct, total) * binding.resultProgress.max / 100
        binding.tvTestSummary.text = ScoreFormatter.formatScore(resources, correct, total)
    }
}
