package com.norvolin.taskassistant.main.ui.taskselection;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.DoneStatus;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.databinding.TaskListItemBinding;
import com.norvolin.taskassistant.utils.FontCache;
import com.norvolin.taskassistant.utils.TimeHelper;

import org.joda.time.DateTime;

import java.util.ArrayList;

/**
 * [ADAPTER] Adapter for showing the tasks in rows.
 */
public final class TaskRecyclerViewAdapter extends RecyclerView.Adapter<TaskRecyclerViewAdapter.ViewHolder> {

    final private TaskSelectionListener listener;
    /**
     * The list is final and never replaced, so callers change rows by editing the list returned
     * from getMValues().
     */
    private final ArrayList<Task> mValues = new ArrayList<>();

    /**
     * [Constructor] Stores parameters.
     *
     * @param listener A callback to handle task selection from within the adapter.
     */
    public TaskRecyclerViewAdapter(TaskSelectionListener listener) {
        super();

        // store parameters
        this.listener = listener;
    }

    /**
     * [ADAPTER] Method that inflates the layout xml for each row and creates a row view holder.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TaskListItemBinding binding =
                TaskListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // use font cache to change font
        Typeface font = FontCache.get("Roboto-Medium.ttf", parent.getContext());
        binding.taskNameTextView.setTypeface(font);
        font = FontCache.get("Roboto-Light.ttf", parent.getContext());
        binding.taskTimeTextView.setTypeface(font);

        return new ViewHolder(binding);
    }

    /**
     * [ADAPTER] Method that binds data to a row.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Task task = getMValues().get(position);

        holder.getBinding().taskNameTextView.setText(task.getName());
        holder.getBinding().taskTimeTextView.setText(
                getDateTimeText(task, holder.itemView.getContext()));
        holder.getBinding().taskStatusView.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable
                        (holder.itemView.getContext(), getStatusIconResource(task.getDoneStatus())));
        holder.getBinding().taskAutonewView.setVisibility(getProductionLineIndicatorVisibility(task));

        // The position captured at bind time is used when clicked, so a list change without a
        // rebind can select the wrong task or go out of range.
        holder.itemView.setOnClickListener(view -> {
                    final Task task1 = getMValues().get(position);
                    // inform listener
                    listener.onTaskSelected(task1);
                });
    }

    /**
     * [ADAPTER] Method that returns the number of rows required to show all data.
     */
    @Override
    public int getItemCount() {
        return getMValues().size();
    }

    // *********************************************************************************************
    // Properties
    // *********************************************************************************************

    public ArrayList<Task> getMValues() {
        return mValues;
    }

    // *********************************************************************************************
    // Task related utility methods
    // *********************************************************************************************

    private static int getProductionLineIndicatorVisibility(final Task task) {
        // INVISIBLE rather than GONE keeps the indicator's space, so row layouts stay aligned
        // whether or not the task is on a production line.
        int visibility = View.INVISIBLE;

        if(task.getProductLine())
            visibility = View.VISIBLE;

        return visibility;
    }

    /**
     * [Method] Creates a text indicating the duration of the task.
     *
     * @param task Task info
     * @param context Context
     * @return Info text
     */
    static private String getDateTimeText(final Task task, final Context context) {
        // init. return data
        String durationText;

        // All-day tasks show a fixed text and their start and end times are never read.
        if(task.getAllDay()) {
            // show that task lasts a whole day
            durationText = context.getString(R.string.duration_whole_day);
        }
        else {
            DateTime startTime = DateTime.parse(task.getStartTime());
            DateTime endTime = DateTime.parse(task.getEndTime());

            // Only when both start and end fall on today is the compact "today at" text with times
            // only used; otherwise full date-times are shown for both ends.
            if(TimeHelper.INSTANCE.isToday(startTime) && TimeHelper.INSTANCE.isToday(endTime)) {
                // create 'today at' text
                durationText = context.getString
                        (R.string.duration_today_at,
                        TimeHelper.INSTANCE.getFormattedTimeString(task.getStartTime(), android.text.format.DateFormat.getTimeFormat(context)),
                        TimeHelper.INSTANCE.getFormattedTimeString(task.getEndTime(), android.text.format.DateFormat.getTimeFormat(context)));
            }
            else {
                // create start date-time object
                DateTime startDate = DateTime.parse(task.getStartTime());
                String startDateTimeText =
                        TimeHelper.INSTANCE.getFormattedDateTimeString(context, startDate);

                // create end date-time object
                DateTime endDate = DateTime.parse(task.getEndTime());
                String endDateTimeText =
                        TimeHelper.INSTANCE.getFormattedDateTimeString(context, endDate);

                durationText = context.getString
                        (R.string.duration_multiple_days, startDateTimeText, endDateTimeText);
            }
        }

        return durationText;
    }

    /**
     * Same mapping as the target list: finished and aborted show the done icon, in progress the
     * spinner, anything else, including null, the empty drawable.
     */
    static private int getStatusIconResource(final DoneStatus doneStatus) {
        int id = R.drawable.empty_drawable;

        if(doneStatus == DoneStatus.ABORTED || doneStatus==DoneStatus.FINISHED) {
            id = R.drawable.ic_done;
        } else if(doneStatus == DoneStatus.IN_PROGRESS) {
            id = R.drawable.ic_spinner;
        }

        return id;
    }

    // *********************************************************************************************
    // Support for row holder item
    // *********************************************************************************************

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final TaskListItemBinding binding; // row item containing data binding

        /**
         * [Constructor] Stores a reference to the row items contained in the row item layout.
         *
         * @param binding The row-item data binding for the task info
         */
        public ViewHolder(TaskListItemBinding binding) {
            super(binding.getRoot());

            // store binding
            this.binding = binding;
        }

        public TaskListItemBinding getBinding() {
            return binding;
        }
    }
}
