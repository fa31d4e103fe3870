package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.TaskFlow;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device's scanner in keyboard mode types a code, ended by Enter, into the task screen; on a
 * device with the scan engine each read hands its code on.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementActivityScannerTest {

    @Test
    public void scanFillsTheNumberField() throws Exception {
        // Set before the activity is created, so start-up already sees this manufacturer.
        ShadowBuild.setManufacturer("Zebra Technologies");
        MeasurementActivity activity = TaskFlow.tasks("1234", "Fridge check");
        TaskFlow.openActions(activity, "Fridge check", "Fridge 1");
        TaskFlow.tap(activity.findViewById(R.id.list), R.id.actionName, "Temperature");
        assertEquals(R.id.number, TaskFlow.at(activity));

        // Keyboard-mode scanner input goes through the activity's key handlers. Both down and up
        // must report the key as handled, and Enter ends the code.
        for (int key : new int[]{KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_ENTER}) {
            assertTrue(activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertTrue(activity.onKeyUp(key, new KeyEvent(KeyEvent.ACTION_UP, key)));
        }
        EditText field = activity.findViewById(R.id.input_value);
        assertEquals("4.5", field.getText().toString());

        // two pulls of the trigger on the same screen
        Scanner scanner = new BarcodeManager().getDevice(BarcodeManager.DeviceIdentifier.DEFAULT);
        // Each decoded code replaces the field's text rather than appending to it: after "42.75",
        // the read "7" leaves exactly "7".
        for (String code : new String[]{"42.75", "7"}) {
            scanner.decoded(code);
            // Runs pending main-thread work so the decoded value has reached the field before the
            // check.
            ShadowLooper.idleMainLooper();
            assertEquals(code, field.getText().toString());
        }
    }
}
