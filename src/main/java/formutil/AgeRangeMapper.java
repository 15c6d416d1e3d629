/*
 * Converts both ways, by index, between seek bar progress and the age range strings of one
 * resource array.
 */
package formutil;

import android.content.res.Resources;

import com.blackburst.WielkiTestTVP.R;

import java.util.Arrays;
import java.util.List;

/**
 * Maps the age seek bar's progress to one of the age ranges of R.array.age_ranges and back.
 */
public final class AgeRangeMapper {
    private final List<String> ranges;

    public AgeRangeMapper(Resources resources) {
        ranges = Arrays.asList(resources.getStringArray(R.array.age_ranges));
    }

    public String progressToRange(int progress) {
        // Progress is clamped to the array: with five ranges, 7 gives the last range and -1 the
        // first.
        return ranges.get(Math.max(0, Math.min(progress, ranges.size() - 1)));
    }

    public int rangeToProgress(String range) {
        // A range not in the array maps to 0.
        return Math.max(0, ranges.indexOf(range));
    }
}
