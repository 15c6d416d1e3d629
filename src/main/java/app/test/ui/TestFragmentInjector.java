package app.test.ui;

/**
 * Implemented by the fragment component. TestPageBaseFragment calls it once per TestPageFragment.
 */
public interface TestFragmentInjector {
    void injectTestFragment(TestPageFragment testPageFragment);
}
