/*
 * Binds MeasurementView items to rows of finished measurements. Each row shows an icon chosen by
 * action type, the value, a formatted timestamp, a task/target/action summary, and pass or fail
 * colouring. setItems copies the given list into the adapter's own list and redraws every row.
 * Each ViewHolder keeps the view binding for its row.
 */
package com.norvolin.taskassistant.main.ui.donemeasurements;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.MeasurementView;
import com.norvolin.taskassistant.databinding.LayoutDoneMeasurementItemBinding;
import com.norvolin.taskassistant.utils.TimeHelper;

import kotlin.NoWhenBranchMatchedException;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public final class DoneMeasurementsRecyclerViewAdapter
        extends RecyclerView.Adapter<DoneMeasurementsRecyclerViewAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the rows; only setItems changes it.
     */
    private final ArrayList<MeasurementView> measurements = new ArrayList<>();

    @Override
    public int getItemCount() {
        return measurements.size();
    }

    /**
     * Copies the elements, so later changes to the caller's list are not seen until setItems is
     * called again; notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<MeasurementView> measurements) {
        this.measurements.clear();
        this.measurements.addAll(measurements);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MeasurementView measurementValueItem = measurements.get(position);
        int resourceId;
        // Maps each action type to its icon; an action type not listed here throws
        // NoWhenBranchMatchedException instead of falling back to some icon.
        switch (measurementValueItem.getActionType()) {
            case NUMBER:
                resourceId = R.drawable.ic_123;
                break;
            case TEXT:
                resourceId = R.drawable.ic_string;
                break;
            case PICTURE:
                resourceId = R.drawable.ic_camera;
                break;
            case ACKNOWLEDGEMENT:
                resourceId = R.drawable.ic_thumb_up;
                break;
            case DATE:
                resourceId = R.drawable.ic_time;
                break;
            case NONE:
                resourceId = R.drawable.ic_target;
                break;
            case PROBE_TEMPERATURE:
                resourceId = R.drawable.fontawesome_thermometer_half;
                break;
            case PREDEFINED_VALUE:
                resourceId = R.drawable.ic_baseline_list_24;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        holder.getBinding().inputType.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), resourceId));
        // Only probe temperatures go through the app-wide temperature converter with the "%.2f"
        // pattern; every other value is shown as stored.
        if (measurementValueItem.getActionType() == ActionType.PROBE_TEMPERATURE) {
            holder.getBinding().value.setText(HaccpApplicationHandler.INSTANCE.getTemperatureConverter()
                    .getDisplayValue(measurementValueItem.getValue(), "%.2f"));
        } else {
            holder.getBinding().value.setText(measurementValueItem.getValue());
        }
        holder.getBinding().timestamp.setText(TimeHelper.INSTANCE.getFormattedDateTimeString(holder.itemView.getContext(),
                new DateTime(measurementValueItem.getTimestamp())));
        // For example, task "Cooling", target "Fridge 1" and action "Temperature" give "Cooling /
        // Fridge 1 / Temperature".
        String format = "%s / %s / %s";
        holder.getBinding().additionalInfo.setText(String.format(format, measurementValueItem.getTaskName(),
                measurementValueItem.getTargetName(), measurementValueItem.getActionName()));
        // Both branches set the colours because rows are recycled: without the else branch, a row
        // that once showed a deviation would keep the fail colour.
        if (measurementValueItem.isDeviation()) {
            holder.getBinding().inputType.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.norvolin_fail));
            holder.getBinding().value.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.norvolin_fail));
        } else {
            holder.getBinding().inputType.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.norvolin_ok));
            holder.getBinding().value.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.norvolin_ok));
        }
        // The bound item is stored as the row's tag, so code that holds the view can get the item
        // back.
        holder.itemView.setTag(measurementValueItem);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutDoneMeasurementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Keeps the row's binding so that each bind reuses the same view references.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final LayoutDoneMeasurementItemBinding binding;

        public ViewHolder(LayoutDoneMeasurementItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutDoneMeasurementItemBinding getBinding() {
            return binding;
        }
    }
}
