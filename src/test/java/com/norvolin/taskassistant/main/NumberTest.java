/*
 * Tests the number action's screen: the shown range and unit, saving with two decimals, the
 * deviation marker updating while typing, a target's own limits, and the refusal of empty or
 * unparsable input. Each typed value is followed by a main-looper idle, so the screen has reacted
 * before its state is read.
 */
package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.number.Number;
import com.norvolin.taskassistant.main.ui.passfail.PassFail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The number screen (action 520 "Fridge temperature", limits 0.0 - 6.0 °C). */
@RunWith(RobolectricTestRunner.class)
public class NumberTest {

    /**
     * Sets the field's text and idles the looper, so the screen's reaction to the new text has run
     * before the caller checks anything.
     */
    private static void type(MeasurementActivity activity, String text) {
        ((EditText) ActionPath.current(activity).requireView().findViewById(R.id.input_value)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the marker's visibility at call time; the caller must have idled the looper first.
     */
    private static boolean deviationShown(MeasurementActivity activity) {
        return ActionPath.current(activity).requireView().findViewById(R.id.deviation).getVisibility() == View.VISIBLE;
    }

    @Test
    public void valueWithinLimitsIsSavedWithTwoDecimals() throws Exception {
        MeasurementActivity activity = ActionPath.open(0);
        View screen = ActionPath.current(activity).requireView();
        assertEquals("0.0°C - 6.0°C", ((TextView) screen.findViewById(R.id.measurement_range_text)).getText().toString());
        assertEquals("°C", ((TextView) screen.findViewById(R.id.unit)).getText().toString());
        // A comma decimal separator is accepted: "4,5" is saved as "4.50".
        type(activity, "4,5");
        ActionPath.click(activity, R.id.ok_btn);
        JsonObject saved = ActionPath.stored(ActionPath.of(520, "4.50"));
        assertFalse(saved.get("deviation").getAsBoolean());
        // Task 102 and target 1200 come from the path ActionPath.open takes, which is the
        // inspection task's "Kitchen" target.
        assertEquals(ActionPath.TASK, saved.get("task").getAsInt());
        assertEquals(1200, saved.get("target").getAsInt());
    }

    /** The deviation follows each keystroke; the limits themselves are within. */
    @Test
    public void deviationIsShownAsYouTypeAgainstTheLimits() throws Exception {
        MeasurementActivity activity = ActionPath.open(0);
        // The limits are inclusive: 6.01 and -0.5 fall outside the 0.0 - 6.0 range, while 6 and 0
        // sit exactly on it and show no deviation.
        type(activity, "6.01");
        assertTrue(deviationShown(activity));
        type(activity, "6");
        assertFalse(deviationShown(activity));
        type(activity, "-0.5");
        assertTrue(deviationShown(activity));
        type(activity, "0");
        assertFalse(deviationShown(activity));
    }

    /** A limit the target sets for the action wins over the action's own (2.0 - 4.0 here). */
    @Test
    public void targetLimitWinsOverTheActionLimit() throws Exception {
        // "Storage room" has its own limits for action 520.
        MeasurementActivity activity = ActionPath.open("Storage room", 0);
        TextView range = ActionPath.current(activity).requireView().findViewById(R.id.measurement_range_text);
        assertEquals("2.0°C - 4.0°C", range.getText().toString());
        // 5 lies within the action's 0.0 - 6.0 range but above the target's 4.0, so the shown
        // deviation proves the target limit is the one applied.
        type(activity, "5");
        assertTrue(deviationShown(activity));
    }

    @Test
    public void emptyOrInvalidValueIsRefused() throws Exception {
        MeasurementActivity activity = ActionPath.open(0);
        // An empty field and a lone minus sign both fail to parse as a number.
        for (String value : new String[] {"", "-"}) {
            // Clears old toasts, so the check below sees only this round's toast.
            ShadowToast.reset();
            type(activity, value);
            ActionPath.click(activity, R.id.ok_btn);
            assertEquals(activity.getString(R.string.invalid_value), ShadowToast.getTextOfLatestToast());
            assertTrue(ActionPath.current(activity) instanceof Number);
        }
        type(activity, "3");
        ActionPath.click(activity, R.id.ok_btn);
        // A valid value moves on to the next action, the pass/fail screen.
        assertTrue(ActionPath.current(activity) instanceof PassFail);
    }
}
