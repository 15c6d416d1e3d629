/*
 * Lets the base class inject a MainPageFragment through the component without knowing the
 * component's concrete type.
 */
package app.test.ui;

import com.zalsavan.wielkietesty.ui.main.MainPageFragment;

/**
 * Injects a MainPageFragment. MainPageBaseFragment.inject calls it once per instance.
 */
public interface MainPageFragmentInjector {
    void injectMainPageFragment(MainPageFragment mainPageFragment);
}
