package app.ui.summary;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.i0_2;

import gb.m_2;

import java.util.ArrayList;
import java.util.List;

public final class RoundPagerAdapter extends i0_2 {

    public List rounds;

    public RoundPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        rounds = new ArrayList();
        m_2.e(fm, "fm");
    }

    @Override
    public int d() {
        // The page count follows this list, but each page reads its round from the view model, not
        // from here.
        return rounds.size();
    }

    @Override
    public Fragment t(int position) {
        return RoundSummaryPagerFragment.companion.newInstance(position);
    }

    @Override
    public CharSequence f(int position) {
        final StringBuilder sb = new StringBuilder();
        // Titles are one-based: position 0 becomes "Runda 1".
        sb.append("Runda ");
        sb.append(position + 1);
        return sb.toString();
    }

    public final void setRounds(List roundSummaries) {
        m_2.e(roundSummaries, "roundSummaries");
        // Copies the entries, so later changes to the caller's list do not alter the pages.
        rounds.clear();
        rounds.addAll(0, roundSummaries);
        j();
    }
}
