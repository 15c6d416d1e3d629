/*
 * Backs a view pager with one page per element of rounds. Each page is a RoundSummaryPagerFragment
 * that receives only its index, and its title is "Runda" followed by the one-based number.
 * setRounds replaces the list and notifies the pager, so getCount reflects the new size.
 */
package app.ui.summary;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RoundPagerAdapter extends FragmentStatePagerAdapter {

    public List rounds;

    public RoundPagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page is resumed, while the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        rounds = new ArrayList();
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public int getCount() {
        return rounds.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The page receives only its position and looks up its own round in the shared view model.
        return RoundSummaryPagerFragment.companion.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Runda ");
        // Position 0 gives "Runda 1".
        sb.append(position + 1);
        return sb.toString();
    }

    public final void setRounds(List roundSummaries) {
        Intrinsics.checkNotNullParameter(roundSummaries, "roundSummaries");
        rounds.clear();
        // The list is cleared before the new summaries are added, so the call replaces the list
        // rather than appending to it.
        rounds.addAll(0, roundSummaries);
        notifyDataSetChanged();
    }
}
