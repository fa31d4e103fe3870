package com.norvolin.taskassistant.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.host.TaskFlow;
import com.norvolin.taskassistant.main.ui.actions.ActionList;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.util.Map;
import java.util.function.Predicate;

import stubs.server.HaccpServer;

/**
 * The path from the app's start to an action screen as a person takes it: PIN, the task in the
 * task list, its target, then the action's row in the action list; and the camera app's part
 * (test helper).
 */
final class ActionPath {
    /**
     * The user of the "Daily inspection" task (task 102, one action of each type; targets 1200
     * "Kitchen" and 1201 "Storage room", the latter with its own limits for action 520).
     */
    static final String PIN = "2468";
    static final int TASK = 102;

    private ActionPath() {
    }

    /** Logs in and opens action row {@code actionIndex} (0 = first action) of the inspection task's "Kitchen". */
    static MeasurementActivity open(int actionIndex) throws Exception {
        return open("Kitchen", actionIndex);
    }

    /**
     * Action N sits at adapter position N + 1, because the first item is not an action row. The
     * count check makes sure that position exists.
     */
    static MeasurementActivity open(String target, int actionIndex) throws Exception {
        MeasurementActivity activity = TaskFlow.tasks(PIN, "Daily inspection");
        TaskFlow.openActions(activity, "Daily inspection", target);
        AppHost.await(() -> current(activity) instanceof ActionList
                && ((RecyclerView) current(activity).getView()).getAdapter().getItemCount() > actionIndex + 1);
        RecyclerView actions = (RecyclerView) current(activity).getView();
        // findViewHolderForAdapterPosition returns null for items that are not laid out, so the
        // row is scrolled in first.
        actions.scrollToPosition(actionIndex + 1);
        AppHost.await(() -> actions.findViewHolderForAdapterPosition(actionIndex + 1) != null);
        actions.findViewHolderForAdapterPosition(actionIndex + 1).itemView.performClick();
        // Waits until the navigation has left the action list and the new screen has its view.
        AppHost.await(() -> !(current(activity) instanceof ActionList) && current(activity).getView() != null);
        return activity;
    }

    /** The screen the activity's navigation host shows. */
    static Fragment current(MeasurementActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // The child manager's primary navigation fragment is the destination being shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks a view of the current screen and lets the main looper run. */
    static void click(MeasurementActivity activity, int id) {
        current(activity).requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a menu item of the toolbar. */
    static void menu(MeasurementActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        ShadowLooper.idleMainLooper();
    }

    /** Answers "yes" in the dialog on screen. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the server stand-in holds a measurement that matches, and returns it. */
    static JsonObject stored(Predicate<JsonObject> match) throws Exception {
        HaccpServer server = AppHost.start();
        JsonObject[] found = new JsonObject[1];
        // Every poll scans all stored measurements. When several match, the last one is returned.
        AppHost.await(() -> {
            for (JsonObject m : server.measurements()) {
                if (match.test(m)) {
                    found[0] = m;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static Predicate<JsonObject> of(int action, String value) {
        // Values are compared as strings, so 8.5 must be given as it is stored, "8.50". A
        // measurement without "action" or "value" throws.
        return m -> m.get("action").getAsInt() == action && m.get("value").getAsString().equals(value);
    }

    /** Installs a camera app for the picture intent, as a device has one. */
    static void installCamera(Activity activity) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        // No such activity runs. takePhoto plays its part.
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // FileProvider caches its roots statically; each Robolectric test has other directories
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The camera app's part: takes the capture intent the app started, writes a photo into the
     * output URI and returns RESULT_OK. Returns the URI.
     */
    static Uri takePhoto(MeasurementActivity activity) throws Exception {
        // getNextStartedActivityForResult consumes the intent, so there must be one capture per
        // call.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        if (capture == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction())) {
            throw new AssertionError("no camera intent started: " + (capture == null ? null : capture.intent));
        }
        // The photo is written to the URI the app put in the intent, through the content resolver.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is 64×48, solid blue, saved as JPEG at quality 90. Any non-empty image will
        // do.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream os = activity.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The result carries no data: with EXTRA_OUTPUT the photo is already at the URI.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        return output;
    }
}
