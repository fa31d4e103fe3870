package com.norvolin.taskassistant.host;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.MeasurementActivity;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a person sees and taps on the task screen's lists, and where the navigation stands. */
public final class TaskFlow {
    /** The task screen that tasks() opened last, to recreate it as a rotation does. */
    public static ActivityController<MeasurementActivity> shown;

    private TaskFlow() {
    }

    /** Logs in with the PIN and waits until today's tasks show the task. */
    public static MeasurementActivity tasks(String pin, String task) throws Exception {
        shown = AppHost.logIn(pin);
        MeasurementActivity activity = shown.get();
        RecyclerView list = activity.findViewById(R.id.taskList);
        AppHost.await(() -> texts(list, R.id.task_name_text_view).contains(task));
        return activity;
    }

    /** From the task list: taps the task, then the target, and waits for the target's action list. */
    public static void openActions(MeasurementActivity activity, String task, String target) {
        tap(activity.findViewById(R.id.taskList), R.id.task_name_text_view, task);
        tap(activity.findViewById(R.id.targetList), R.id.target_name_text_view, target);
        AppHost.await(() -> at(activity) == R.id.actionList);
        idle();
    }

    public static NavController nav(FragmentActivity activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().getFragments().get(0));
    }

    /** The id of the navigation destination shown. */
    public static int at(FragmentActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** Lets the main looper run, frames included. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The texts of the view textId in the rows the list shows, top to bottom (rows without it give ""). */
    public static List<String> texts(RecyclerView list, int textId) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }

    /** The row whose view textId shows text. */
    public static View row(RecyclerView list, int textId, String text) {
        int i = texts(list, textId).indexOf(text);
        if (i < 0) {
            throw new AssertionError("no row '" + text + "' in " + texts(list, textId));
        }
        return list.getChildAt(i);
    }

    /** Taps the row whose view textId shows text. */
    public static void tap(RecyclerView list, int textId, String text) {
        row(list, textId, text).performClick();
        idle();
    }
}
