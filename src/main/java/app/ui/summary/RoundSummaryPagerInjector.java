package app.ui.summary;

public interface RoundSummaryPagerInjector {

    /**
     * Implemented by the object that RoundSummaryPagerFragmentBase.inject obtains from generatedComponent().
     */
    void inject(RoundSummaryPagerFragment fragment);
}
