/*
 * Declares the injection entry point that fills a RoundResultsFragment's dependencies.
 */
package fragments;

public interface RoundResultsComponent {
    void inject(RoundResultsFragment fragment);
}
