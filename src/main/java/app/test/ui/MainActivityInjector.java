package app.test.ui;

import com.zalsavan.wielkietesty.ui.main.MainActivity;

/**
 * Implemented by the activity component. MainBaseActivity.inject calls it once per
 * MainActivity.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
