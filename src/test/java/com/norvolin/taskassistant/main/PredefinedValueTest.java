/*
 * Checks the predefined-value action: OK is refused while the spinner's first entry, the prompt,
 * is still selected, and a real choice is saved as its text.
 */
package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.predefinedvalue.PredefinedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The predefined value screen (action 524 "Supplier": prompt, "Acme Foods", "Fresh Farm"). */
@RunWith(RobolectricTestRunner.class)
public class PredefinedValueTest {
    @Test
    public void chosenValueIsSavedPromptIsRefused() throws Exception {
        MeasurementActivity activity = ActionPath.open(4);
        Spinner spinner = ActionPath.current(activity).requireView().findViewById(R.id.spinner);
        // Three entries: the prompt at position 0 and the two values after it.
        assertEquals(3, spinner.getCount());
        // The prompt is still selected, so OK is refused with the invalid-value toast and the
        // screen stays.
        ActionPath.click(activity, R.id.input_ok);
        assertEquals(activity.getString(R.string.invalid_value), ShadowToast.getTextOfLatestToast());
        assertTrue(ActionPath.current(activity) instanceof PredefinedValue);
        // Position 2 is the second value; the idle lets the selection listener run before OK reads
        // it.
        spinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        ActionPath.click(activity, R.id.input_ok);
        ActionPath.stored(ActionPath.of(524, "Fresh Farm"));
    }
}
