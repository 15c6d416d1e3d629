package app.test.ui;

/**
 * Implemented by the fragment component. SettingsBaseFragment calls it once per TestPageFragment.
 */
public interface TestFragmentInjector {
    void injectTestFragment(TestPageFragment testPageFragment);
}
