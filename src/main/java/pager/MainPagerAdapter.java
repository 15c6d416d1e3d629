/*
 * Supplies the home ViewPager with a single TestPageFragment page.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.test.ui.TestPageFragment;

/** The home page's pages: the closest live test is the only one. */
public final class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the current page's fragment is resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment saved for the position.
        return TestPageFragment.Companion.newInstance();
    }
}
