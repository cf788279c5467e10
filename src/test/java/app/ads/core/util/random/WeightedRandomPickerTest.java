package app.ads.core.util.random;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Equal shares whose sum is one but for rounding still build a picker. */
@RunWith(RobolectricTestRunner.class)
public class WeightedRandomPickerTest {
    @Test
    public void tenEqualSharesBuild() {
        WeightedRandomPicker<Integer> picker = new WeightedRandomPicker<>(EqualWeightList.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10).toPairs(1.0));
        assertEquals(10, picker.ranges.size());
    }
}
