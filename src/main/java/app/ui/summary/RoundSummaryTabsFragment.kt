/*
 * Connects the tabs, the ViewPager and its RoundPagerAdapter once the view exists, then feeds the
 * adapter the rounds from the shared test view model's allRoundsLiveData.
 */
package app.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.livetest.LiveTestChildFragment
import app.ui.binding.RoundSummaryTabsBinding
import app.utils.viewBinding
import com.blackburst.WielkiTestTVP.R
import model.PagerSummary
import resource.Resource

/** The user's answers of the whole test, one tab per round (opened from the test summary). */
class RoundSummaryTabsFragment : LiveTestChildFragment() {

    companion object {
        fun newInstance() = RoundSummaryTabsFragment()
    }

    private val binding by viewBinding(this, RoundSummaryTabsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_round_summary_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val socketViewModel = testViewModel()
        getTitleListener()?.setTitle(getString(R.string.your_answers))
        // childFragmentManager makes the round pages children of this fragment, so they are
        // removed along with it.
        val adapter = RoundPagerAdapter(childFragmentManager)
        binding.vpRoundSummary.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page selection in step.
        binding.tlTabs.setupWithViewPager(binding.vpRoundSummary)
        binding.tvBack.setOnClickListener { activity?.onBackPressed() }
        socketViewModel.allRoundsLiveData.observe(viewLifecycleOwner, Observer<Any?> {
            // A loading or error status, a null value, or data that is not a PagerSummary changes
            // nothing, so the pages already shown stay.
            val summary = (it as Resource<*>?)?.data as? PagerSummary
            if (it?.status == Resource.Status.SUCCESS && summary != null) adapter.setRounds(summary.rounds)
        })
    }
}
