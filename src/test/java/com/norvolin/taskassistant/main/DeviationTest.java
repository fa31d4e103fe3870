/*
 * Exercises the deviation flow: a failed or out-of-limit action leads through a comment screen to
 * the deviation screen, whose OK saves the measurement with deviation set. Each test opens an
 * action of the inspection task through ActionPath, clicks through the screens, checks which
 * fragment the navigation host shows after each step, and then waits for the saved measurement on
 * HaccpServer. The last test uses fragment lifecycle callbacks to press OK on the deviation screen
 * as soon as it resumes.
 */
package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.main.ui.comment.Comment;
import com.norvolin.taskassistant.main.ui.comment.CommentList;
import com.norvolin.taskassistant.main.ui.deviation.Deviation;
import com.norvolin.taskassistant.main.ui.string.StringInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The deviation screen with the comment screens and the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviationTest {

    /** Fail on "Floor clean" (commentable, no default comments): the comment is typed. */
    @Test
    public void failSavesNokWithTypedComment() throws Exception {
        // Row 1 is the pass/fail action 521, which takes a typed comment because it has no default
        // comments.
        MeasurementActivity activity = ActionPath.open(1);
        ActionPath.click(activity, R.id.fail_button);
        assertTrue(ActionPath.current(activity) instanceof Comment);
        ((EditText) ActionPath.current(activity).requireView().findViewById(R.id.comment_text)).setText("Wet floor");
        ActionPath.click(activity, R.id.input_ok);
        assertTrue(ActionPath.current(activity) instanceof Deviation);
        // This second OK belongs to the deviation screen, and it is the one that saves the NOK
        // measurement.
        ActionPath.click(activity, R.id.input_ok);
        JsonObject saved = ActionPath.stored(ActionPath.of(521, "NOK"));
        assertTrue(saved.get("deviation").getAsBoolean());
        assertEquals("Wet floor", saved.get("comment").getAsString());
        // After the save, the flow moves on to the next action in the list, the text screen of
        // action 522.
        assertTrue(ActionPath.current(activity) instanceof StringInput);
    }

    /** 8.5 °C on "Fridge temperature" (commentable with default comments, photographable). */
    @Test
    public void deviatingValueSavedWithPickedCommentAndPhoto() throws Exception {
        MeasurementActivity activity = ActionPath.open(0);
        // Must run before the deviation screen starts the capture intent, so that Robolectric's
        // package manager can resolve a camera for it.
        ActionPath.installCamera(activity);
        ((EditText) ActionPath.current(activity).requireView().findViewById(R.id.input_value)).setText("8.5");
        ActionPath.click(activity, R.id.ok_btn);
        assertTrue(ActionPath.current(activity) instanceof CommentList);
        RecyclerView comments = ActionPath.current(activity).requireView().findViewById(R.id.commentList);
        // The row at adapter position 1 may not be bound yet, so the test waits until a view
        // holder exists before clicking it.
        AppHost.await(() -> comments.findViewHolderForAdapterPosition(1) != null);
        comments.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ActionPath.current(activity) instanceof Deviation);
        // Plays the camera's part: writes a JPEG into the intent's output URI and returns
        // RESULT_OK to the activity.
        ActionPath.takePhoto(activity);
        ActionPath.click(activity, R.id.input_ok);
        // Values are stored with two decimals, so the typed 8.5 is expected as 8.50.
        JsonObject saved = ActionPath.stored(ActionPath.of(520, "8.50"));
        assertTrue(saved.get("deviation").getAsBoolean());
        assertEquals("Defrosting", saved.get("comment").getAsString());
        assertFalse(saved.get("base64Image").getAsString().isEmpty());
    }

    /** While the comment is missing the deviation screen's OK is refused and it sends the user back to the comment. */
    @Test
    public void okIsRefusedWhileTheCommentIsMissing() throws Exception {
        MeasurementActivity activity = ActionPath.open(1);
        FragmentManager screens = ActionPath.current(activity).getParentFragmentManager();
        // Registered before the fail click so it catches the deviation screen's first resume; the
        // false flag limits the callbacks to fragments of this manager, not their children.
        screens.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f instanceof Deviation) {
                    // Pressing OK the moment the deviation screen resumes, before any comment
                    // exists, is the case under test.
                    f.requireView().findViewById(R.id.input_ok).performClick();
                }
            }
        }, false);
        ActionPath.click(activity, R.id.fail_button);
        // The refusal shows as a toast and sends the user back to the comment screen.
        assertEquals(activity.getString(R.string.comment_is_required), ShadowToast.getTextOfLatestToast());
        assertTrue(ActionPath.current(activity) instanceof Comment);
        // An empty comment is also refused: the screen stays on Comment.
        ActionPath.click(activity, R.id.input_ok); // empty comment
        assertTrue(ActionPath.current(activity) instanceof Comment);
    }
}
