/*
 * Checks the task screen's frame and its back handling. The screen opens on the task list with
 * three tabs, and selecting a tab changes the toolbar title. Back on the task list asks to log
 * out, and confirming finishes the activity and clears the current user. Back inside a number
 * measurement asks to cancel it; confirming leaves the input screen and clears the target
 * selection while the activity stays open.
 */
package com.norvolin.taskassistant.main.ui.taskselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.TaskFlow;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.main.MeasurementViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The task screen: its three tabs, and what back does on the task list and in a measurement. */
@RunWith(RobolectricTestRunner.class)
public class TaskSelectionTest {

    @Test
    public void opensOnTaskListWithThreeTabs() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        assertEquals(R.id.taskSelection, TaskFlow.at(activity));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        TextView title = activity.findViewById(R.id.toolbar).findViewById(R.id.title);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Tasks", title.getText().toString());

        // Index 2 is the third tab; idling lets the pager and the toolbar title follow the
        // selection before the asserts.
        tabs.getTabAt(2).select();
        TaskFlow.idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Done", title.getText().toString());
    }

    @Test
    public void backOnTaskListAsksToLogOut() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Log out", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        // Confirming logs out: the activity finishes and the application handler no longer holds a
        // user.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TaskFlow.idle();
        assertTrue(activity.isFinishing());
        assertNull(HaccpApplicationHandler.INSTANCE.getCurrentUser());
    }

    @Test
    public void backInMeasurementAsksToCancelIt() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        TaskFlow.openActions(activity, "Oven cleaning", "Oven A");
        TaskFlow.tap(activity.findViewById(R.id.list), R.id.actionName, "Oven temperature");
        // Tapping Oven temperature opens the number input destination.
        assertEquals(R.id.number, TaskFlow.at(activity));

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cancel inspection", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Confirming the cancel leaves the number screen and unsets targetSelected in the
        // activity's view model. Unlike the log-out dialog, it leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TaskFlow.idle();
        assertNotEquals(R.id.number, TaskFlow.at(activity));
        assertFalse(new ViewModelProvider(activity).get(MeasurementViewModel.class).getTargetSelected().get());
        assertFalse(activity.isFinishing());
    }
}
