package app.ui.summary;

public interface RoundSummaryInjector {

    /**
     * Implemented by the object that RoundSummaryFragmentBase.inject obtains from generatedComponent().
     */
    void inject(RoundSummaryFragment fragment);
}
