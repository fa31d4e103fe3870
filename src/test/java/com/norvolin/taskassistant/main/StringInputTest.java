/*
 * Checks the text action 522: OK on an empty field is refused and the screen stays, and typed text
 * is saved as the measurement's value.
 */
package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.string.StringInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The text screen (action 522 "Batch code"). */
@RunWith(RobolectricTestRunner.class)
public class StringInputTest {
    @Test
    public void textIsSavedEmptyIsRefused() throws Exception {
        MeasurementActivity activity = ActionPath.open(2);
        // The field is still empty at this point.
        ActionPath.click(activity, R.id.input_ok);
        assertEquals(activity.getString(R.string.invalid_value), ShadowToast.getTextOfLatestToast());
        assertTrue(ActionPath.current(activity) instanceof StringInput);
        ((EditText) ActionPath.current(activity).requireView().findViewById(R.id.string_text)).setText("LOT-42");
        ActionPath.click(activity, R.id.input_ok);
        // The value is expected exactly as typed, with no trimming or reformatting.
        ActionPath.stored(ActionPath.of(522, "LOT-42"));
    }
}
