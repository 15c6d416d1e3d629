/*
 * Shows the final score once all rounds are done. onViewCreated fetches the test view model, sets
 * the title, repurposes the round result card's buttons and starts observing allRoundsLiveData.
 * Each successful PagerSummary fills the count text, the progress bar and the congratulation text,
 * then launches confetti on the parent fragment's view.
 */
package app.ui.results

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.livetest.LiveTestChildFragment
import app.livetest.LiveTestFragment
import app.quiz.viewmodel.TestViewModel
import app.ui.binding.RoundResultBinding
import app.utils.viewBinding
import com.blackburst.WielkiTestTVP.R
import model.PagerSummary
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import resource.Resource
import scoring.ScoreFormatter

/**
 * The end of the test: the score of all rounds, with confetti, on the round result card. Its
 * button opens the test summary.
 */
class TestResultFragment : LiveTestChildFragment() {

    companion object {
        fun newInstance() = TestResultFragment()
    }

    private val binding by viewBinding(this, RoundResultBinding::bind)

    private lateinit var socketViewModel: TestViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_game_round_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        socketViewModel = testViewModel()
        getTitleListener()?.setTitle(getString(R.string.end_of_test))
        // INVISIBLE rather than GONE, so the hidden button still takes up its space in the card.
        binding.btnGoToNextRound.visibility = View.INVISIBLE
        binding.btnShowRoundSummary.setText(R.string.show_test_summary)
        binding.btnShowRoundSummary.setOnClickListener { socketViewModel.showTestSummary() }
        binding.tvStopTest.setOnClickListener { getGameListener()?.onDiscontinuityWarning() }
        // Observed with the view lifecycle, so updates stop once the view is destroyed. A non-null
        // value that is not a Resource makes the cast throw.
        socketViewModel.allRoundsLiveData.observe(viewLifecycleOwner, Observer<Any?> { showResult(it as Resource<*>?) })
    }

    private fun showResult(resource: Resource<*>?) {
        val summary = resource?.data as? PagerSummary
        // Loading or failed states, and data of another type, leave the views as they were.
        if (resource?.status != Resource.Status.SUCCESS || summary == null) return
        val correct = summary.correctCount
        val total = summary.questionCount
        binding.tvResult.text = "$correct/$total"
        // Multiplies before dividing, so integer division truncates only once. If calculatePercent
        // returns 70 and max is 1000, progress becomes 70 * 1000 / 100 = 700.
        binding.resultProgress.progress = ScoreFormatter.calculatePercent(correct, total) * binding.resultProgress.max / 100
        binding.tvGratulations.text = ScoreFormatter.formatScore(resources, correct, total)
        showConfetti()
    }

    private fun showConfetti() {
        // Needs a LiveTestFragment parent, or the cast throws. Every successful result starts
        // another stream.
        val konfetti = (parentFragment as LiveTestFragment).getKonfettiView()
        // Particles live 2000 ms and are emitted from a strip 50 px above the top edge, reaching
        // 50 px past each side, so they cover the full width.
        konfetti.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12, 5f))
            .setPosition(-50f, konfetti.width + 50f, -50f, -50f)
            .streamFor(300, 5000L)
    }
}
