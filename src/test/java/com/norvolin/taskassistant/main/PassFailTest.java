package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertFalse;

import com.norvolin.taskassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pass / fail screen (action 521 "Floor clean"); fail goes through the deviation, see DeviationTest. */
@RunWith(RobolectricTestRunner.class)
public class PassFailTest {
    @Test
    public void passSavesOk() throws Exception {
        MeasurementActivity activity = ActionPath.open(1);
        ActionPath.click(activity, R.id.pass_button);
        // Pass stores "OK" with no deviation.
        assertFalse(ActionPath.stored(ActionPath.of(521, "OK")).get("deviation").getAsBoolean());
    }
}
