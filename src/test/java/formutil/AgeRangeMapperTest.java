/*
 * Checks that AgeRangeMapper turns seek-bar progress into age-range strings and back, against the
 * app's resources. Progress 2 gives the third range, progress 100 past the end gives the last
 * range, and an unknown range maps to progress 0.
 */
package formutil;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgeRangeMapperTest {
    @Test
    public void mapsProgressToRangeAndBackWithinTheList() {
        AgeRangeMapper mapper = new AgeRangeMapper(ApplicationProvider.<Application>getApplicationContext().getResources());
        assertEquals("25-34", mapper.progressToRange(2));
        assertEquals(2, mapper.rangeToProgress("25-34"));
        assertEquals("65+", mapper.progressToRange(100));
        assertEquals(0, mapper.rangeToProgress("unknown"));
    }
}
