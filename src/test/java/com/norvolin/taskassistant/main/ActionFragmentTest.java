/*
 * Opens action screens through ActionPath and drives them as a user does, using swipes, menu items
 * and buttons. After each step it checks which action fragment is shown. One test checks that
 * skipping is offered only on skippable actions and saves a skipped result. The other walks a
 * sequence from a text entry through date, predefined value and picture to the target selection
 * that ends it.
 */
package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.date.DateSelect;
import com.norvolin.taskassistant.main.ui.passfail.PassFail;
import com.norvolin.taskassistant.main.ui.predefinedvalue.PredefinedValue;
import com.norvolin.taskassistant.main.ui.picture.Picture;
import com.norvolin.taskassistant.main.ui.targetselection.TargetSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** What every action screen shares: skipping and going on to the next action. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionFragmentTest {

    /**
     * One gesture whose three events share a down time: x goes 600 to 350 to 100 at y 300 over 200
     * ms, a 500 px move to the left.
     */
    private static void swipeLeft(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 350, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        // Runs what the gesture posted before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** "Fridge temperature" is skippable (swipe or menu), "Floor clean" is not. */
    @Test
    public void skipSavesSkippedOnlyWhereSkippable() throws Exception {
        MeasurementActivity activity = ActionPath.open(0);
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_skip).isVisible());
        swipeLeft(ActionPath.current(activity).requireView().findViewById(R.id.swipe_container));
        // The skip is confirmed first; stored then checks the saved skipped value.
        ActionPath.confirm();
        ActionPath.stored(ActionPath.of(520, "SKIPPED"));
        assertTrue(ActionPath.current(activity) instanceof PassFail);
        // The skip menu item is hidden once the non-skippable PassFail action is shown.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_skip).isVisible());
    }

    /**
     * Each save opens the next action of the sequence; after the last one the action screens are
     * left (back to the task's targets) and the target is no longer selected.
     */
    @Test
    public void nextActionAfterEachSaveUntilTheSequenceEnds() throws Exception {
        MeasurementActivity activity = ActionPath.open(2);
        ((EditText) ActionPath.current(activity).requireView().findViewById(R.id.string_text)).setText("LOT-7");
        ActionPath.click(activity, R.id.input_ok);
        assertTrue(ActionPath.current(activity) instanceof DateSelect);
        ActionPath.menu(activity, R.id.action_ok);
        assertTrue(ActionPath.current(activity) instanceof PredefinedValue);
        ((Spinner) ActionPath.current(activity).requireView().findViewById(R.id.spinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        ActionPath.click(activity, R.id.input_ok);
        assertTrue(ActionPath.current(activity) instanceof Picture);
        // Installed before the take-picture button is tapped, so there is a camera to answer it.
        ActionPath.installCamera(activity);
        ActionPath.click(activity, R.id.btn_take_picture);
        ActionPath.takePhoto(activity);
        ActionPath.click(activity, R.id.input_ok);
        assertTrue(ActionPath.current(activity) instanceof TargetSelection);
        // Leaving the sequence clears the view model's target selection.
        assertFalse(new ViewModelProvider(activity).get(MeasurementViewModel.class).getTargetSelected().get());
    }
}
