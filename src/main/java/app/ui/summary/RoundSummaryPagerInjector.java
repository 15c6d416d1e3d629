package app.ui.summary;

public interface RoundSummaryPagerInjector {

    /**
     * Implemented by the object that ComponentDialogFragment.inject obtains from d().
     */
    void inject(RoundSummaryPagerFragment fragment);
}
