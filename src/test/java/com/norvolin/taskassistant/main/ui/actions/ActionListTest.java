/*
 * Tests the action list that shows for target "Oven A" of task "Oven cleaning" after logging in
 * with PIN 4040. TaskFlow reads header and action rows from the same RecyclerView and gives ""
 * where a row lacks a view, so each expected list names every row. The tests check several things:
 * where tapping or editing an action navigates, the action name and index held by the
 * activity-scoped MeasurementViewModel, the colour of recorded values against their limits, and
 * that the instructions dialog survives recreation.
 */
package com.norvolin.taskassistant.main.ui.actions;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.host.TaskFlow;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.main.MeasurementViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

/** The action list of a target: rows, starting or redoing an action, and the instructions. */
@RunWith(RobolectricTestRunner.class)
public class ActionListTest {

    @Test
    public void openActionStartsSequenceFromIt() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        TaskFlow.openActions(activity, "Oven cleaning", "Oven A");
        RecyclerView list = activity.findViewById(R.id.list);
        // The list is one header row carrying the target name, then two action rows; the header
        // has no type text and the actions have no header title, hence the "" entries.
        assertEquals(Arrays.asList("Oven A", "", ""), TaskFlow.texts(list, R.id.headerTitle));
        assertEquals(Arrays.asList("", "Number", "Pass / fail"), TaskFlow.texts(list, R.id.actionType));

        // Tapping the pass/fail action starts the sequence there, so its own screen opens rather
        // than the first action's.
        TaskFlow.tap(list, R.id.actionName, "Grease removed");
        // The view model comes from the activity's scope, so this is the instance holding the
        // action that was started.
        MeasurementViewModel measurement = new ViewModelProvider(activity).get(MeasurementViewModel.class);
        assertEquals(R.id.passFail, TaskFlow.at(activity));
        assertEquals("Grease removed", measurement.getActionName());
        assertEquals(2, measurement.getActionIndex());
    }

    @Test
    public void measuredActionShowsValueInLimitColourAndIsRedone() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        TaskFlow.openActions(activity, "Oven cleaning", "Oven A");
        // "Oven temperature" is the Number action, so its number screen opens.
        TaskFlow.tap(activity.findViewById(R.id.list), R.id.actionName, "Oven temperature");
        // 75 is above the action's limit of 60
        ((EditText) activity.findViewById(R.id.input_value)).setText("75");
        activity.findViewById(R.id.ok_btn).performClick();
        TaskFlow.idle();
        // After OK on the value, the next screen's pass button answers "Grease removed", as the
        // row colour checked later shows.
        activity.findViewById(R.id.pass_button).performClick();
        TaskFlow.idle();
        // the sequence ran to its end; where the graph leads back to the targets, Oven A again
        if (TaskFlow.at(activity) == R.id.targetSelection) {
            TaskFlow.tap(activity.findViewById(R.id.targetList), R.id.target_name_text_view, "Oven A");
            AppHost.await(() -> TaskFlow.at(activity) == R.id.actionList);
        }

        RecyclerView list = activity.findViewById(R.id.list);
        // The value shows up formatted with two decimals and a degree unit, and the test waits
        // until it is bound.
        AppHost.await(() -> TaskFlow.texts(list, R.id.measuredValue).contains("75.00 °C"));
        TextView value = TaskFlow.row(list, R.id.actionName, "Oven temperature").findViewById(R.id.measuredValue);
        // At 75, the value takes the beyond-limits colour, while the passed action takes the
        // within-limits colour.
        assertEquals(ContextCompat.getColor(activity, R.color.beyondLimitsMeasurementColor), value.getCurrentTextColor());
        TextView passed = TaskFlow.row(list, R.id.actionName, "Grease removed").findViewById(R.id.measuredValue);
        assertEquals(ContextCompat.getColor(activity, R.color.withinLimitsMeasurementColor), passed.getCurrentTextColor());

        // The edit control inside the row reopens that action's number screen instead of
        // restarting the list from the top.
        TaskFlow.row(list, R.id.actionName, "Oven temperature").findViewById(R.id.editMeasuredValue).performClick();
        TaskFlow.idle();
        MeasurementViewModel measurement = new ViewModelProvider(activity).get(MeasurementViewModel.class);
        assertEquals(R.id.number, TaskFlow.at(activity));
        assertEquals("Oven temperature", measurement.getActionName());
        // only this action: the sequence counts as run to its end
        assertEquals(2, measurement.getActionIndex());
    }

    @Test
    public void menuOpensTaskInstructions() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        TaskFlow.openActions(activity, "Oven cleaning", "Oven A");
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_list_instructions);
        TaskFlow.idle();

        // The instructions open as a DialogFragment under the "InfoDialogFragment" tag, so its
        // dialog is reached through the fragment manager.
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InfoDialogFragment")).getDialog();
        assertEquals("Oven cleaning", ((TextView) dialog.findViewById(R.id.taskName)).getText().toString());
        // The instructions are compared trimmed, so whitespace around the shown text doesn't
        // matter.
        assertEquals("Clean the ovens after service.", ((TextView) dialog.findViewById(R.id.taskInstructions)).getText().toString().trim());

        // a rotation recreates the screen and the dialog with it
        MeasurementActivity again = TaskFlow.shown.recreate().get();
        TaskFlow.idle();
        // The fragment is looked up again in the new activity's manager, because the earlier
        // dialog belonged to the activity that recreate() destroyed.
        dialog = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("InfoDialogFragment")).getDialog();
        assertEquals("Oven cleaning", ((TextView) dialog.findViewById(R.id.taskName)).getText().toString());
    }
}
