package app.test.ui;

import com.zalsavan.wielkietesty.ui.main.MainPageFragment;

/**
 * Injects a MainPageFragment. TestBaseFragment.injectFragment calls it once per instance.
 */
public interface TestActivityInjector {
    void injectTestActivity(MainPageFragment mpainFragment);
}
