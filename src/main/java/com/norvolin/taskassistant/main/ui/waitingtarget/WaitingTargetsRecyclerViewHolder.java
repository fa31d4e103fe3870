/*
 * Row holders for the waiting list, built on a shared base that forwards clicks with the row's
 * adapter position to a WaitingTargetListViewClickListener. The base also formats a due date as
 * days and hours from now. Three nested holders bind a task header, a waiting target row and a
 * waiting action row into the views of their bindings. The base constructor is private, so only
 * these nested classes can extend it. The task holder passes no listener, so its clicks are not
 * forwarded.
 */
package com.norvolin.taskassistant.main.ui.waitingtarget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.Action;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.Target;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.data.entities.WaitingTargetType;
import com.norvolin.taskassistant.databinding.WaitingActionListItemBinding;
import com.norvolin.taskassistant.databinding.WaitingTargetListItemBinding;
import com.norvolin.taskassistant.databinding.WaitingTaskListItemBinding;
import com.norvolin.taskassistant.utils.LogTool;
import com.norvolin.taskassistant.utils.TimeHelper;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;

import java.text.DateFormat;

import kotlin.NoWhenBranchMatchedException;

public abstract class WaitingTargetsRecyclerViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private final WaitingTargetListViewClickListener listener;

    private WaitingTargetsRecyclerViewHolder(ViewBinding binding, WaitingTargetListViewClickListener listener) {
        super(binding.getRoot());
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

        if (view == null) {
            return;
        }

        // Forwards only when a listener exists; the position is whatever the holder's binding
        // adapter reports at click time.
        if (this.listener != null) {
            this.listener.onListItemClicked(view, this.getBindingAdapterPosition());
        }
    }

    /**
     * Parses waitingDueAt as a date-time with Joda and writes the days and leftover hours until
     * it. The text is black when the due time is now or later, and the fail color once it has
     * passed. Any exception, including a parse failure or null input, is logged and leaves the
     * view's text and color unchanged.
     */
    protected final void setDueDateView(TextView dueDateView, String waitingDueAt) {
        try {
            DateTime dueDate = DateTime.parse(waitingDueAt);
            DateTime now = DateTime.now();
            // Counts whole days only, dropping any part day.
            int daysDue = Days.daysBetween(now, dueDate).getDays();
            // Keeps the hours left over after full days. Example: due 50 hours ahead gives 2 days
            // and 2 hours; due 26 hours ago gives -1 day and -2 hours, since Java's % keeps the
            // sign.
            int hoursDue = Hours.hoursBetween(now, dueDate).getHours() % 24;

            // Color and text use the same test, so a due time exactly equal to now counts as
            // future.
            int compareTime = dueDate.compareTo(now) >= 0 ? R.color.black : R.color.norvolin_fail;
            int stringRes = (dueDate.compareTo(now) >= 0)
                    ? R.string.waiting_target_due_in_future
                    : R.string.waiting_target_due_in_past;

            Context context = dueDateView.getContext();
            dueDateView.setText(context.getString(stringRes, daysDue, hoursDue));
            dueDateView.setTextColor(ContextCompat.getColor(context, compareTime));

        } catch (Exception e) {
            LogTool.elog("e " + e.getStackTrace());
        }
    }

    public static final class TaskViewHolder extends WaitingTargetsRecyclerViewHolder {
        private final WaitingTaskListItemBinding binding;


        public TaskViewHolder(WaitingTaskListItemBinding binding) {
            super(binding, null);
            this.binding = binding;
        }

        /**
         * The name view is removed from the layout, not just blanked, when no waiting entry refers
         * to the task.
         */
        public void bind(Task task, boolean hasMeasurements) {
            this.binding.waitingTaskNameTextView.setText(task.getName());
            this.binding.waitingTaskNameTextView.setVisibility(getNameViewVisibility(hasMeasurements));
        }

        private int getNameViewVisibility(boolean hasMeasurements) {
            return hasMeasurements ? View.VISIBLE : View.GONE;
        }
    }

    public static final class TargetViewHolder extends WaitingTargetsRecyclerViewHolder {

        private final WaitingTargetListItemBinding binding;

        public TargetViewHolder(WaitingTargetListItemBinding binding, WaitingTargetListViewClickListener listener) {
            super(binding, listener);
            this.binding = binding;

        }

        public void bind(Target target,
                         String setToWaitAt,
                         String waitingDueAt,
                         DateFormat dateFormat) {
            this.binding.targetNameTextView.setText(target.getName());
            // Shows when the entry was created, formatted by TimeHelper with the time format the
            // adapter passes in.
            this.binding.timestampTargetTextView.setText(TimeHelper.INSTANCE.getFormattedTimeString(setToWaitAt, dateFormat));
            setDueDateView(this.binding.targetDuedateTextView, waitingDueAt);
        }
    }

    public static final class ActionViewHolder extends WaitingTargetsRecyclerViewHolder {
        private final WaitingActionListItemBinding binding;

        public ActionViewHolder(WaitingActionListItemBinding binding, WaitingTargetListViewClickListener listener) {
            super(binding, listener);
            this.binding = binding;
        }

        /**
         * The type icon depends on the action's input type and is tinted by waitingType.
         */
        public void bind(Action action,
                         Target target,
                         String setToWaitAt,
                         String waitingDueAt,
                         WaitingTargetType waitingType,
                         DateFormat dateFormat) {

            this.binding.actionNameTextView.setText(action.getName());
            this.binding.timestampActionTextView.setText(TimeHelper.INSTANCE.getFormattedTimeString(setToWaitAt, dateFormat));
            this.binding.actionTargetNameTextView.setText(target.getName());
            setDueDateView(this.binding.actionDuedateTextView, waitingDueAt);
            setActionTypeView(this.binding.actionTypeView, waitingType, action.getInputType());
        }

        private void setActionTypeView(ImageView actionTypeView,
                                       WaitingTargetType waitingType,
                                       ActionType inputType) {

            int color;
            // WAITING tints yellow and DELAYED green; any other type throws
            // NoWhenBranchMatchedException, so each WaitingTargetType that can reach a row needs a
            // case here.
            switch(waitingType) {
                case WAITING:
                    color = R.color.norvolin_waiting_yellow;
                    break;
                case DELAYED:
                    color = R.color.norvolin_ok_green;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            int drawable;
            switch(inputType) {
                case TEXT:
                    drawable = R.drawable.ic_string;
                    break;
                case NUMBER:
                    drawable = R.drawable.ic_123;
                    break;
                case DATE:
                    drawable = R.drawable.ic_time;
                    break;
                case ACKNOWLEDGEMENT:
                    drawable = R.drawable.ic_thumb_up;
                    break;
                case PROBE_TEMPERATURE:
                    drawable = R.drawable.fontawesome_thermometer_half;
                    break;
                case PREDEFINED_VALUE:
                    drawable = R.drawable.ic_baseline_list_24;
                    break;
                case PICTURE:
                    drawable = R.drawable.ic_camera;
                    break;
                default:
                    // Any other action type uses the target icon
                    drawable = R.drawable.ic_target;
                    break;
            }

            Context context = actionTypeView.getContext();
            actionTypeView.setImageDrawable(ContextCompat.getDrawable(context, drawable));
            // The color filter tints the chosen icon with the waiting-type color.
            actionTypeView.setColorFilter(ContextCompat.getColor(context, color));
        }
    }
}
