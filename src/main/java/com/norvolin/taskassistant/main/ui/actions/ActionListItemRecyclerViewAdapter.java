/*
 * Shows a list whose first row is a header holding the target name, followed by one row per action
 * with its type, its name and, when a measurement for it exists, the newest measured value. The
 * constructor builds the row list once, getItemViewType picks the header or the data holder, and
 * onBindViewHolder fills the holder. Data rows find their measurements by action id and pick the
 * latest by timestamp. Taps go to the ActionSelectionListener with the action's index in actions
 * and whether that action already has a measurement.
 */
package com.norvolin.taskassistant.main.ui.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.Action;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.main.ui.ActionTypeUIWrapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * [RecyclerView.Adapter] that can display a list of actions.
 */
public final class ActionListItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used by getClickedActionPosition to bound tapped positions; listItems holds the same actions
     * behind one header row.
     */
    private final List<Action> actions;
    /**
     * Every data holder gets this same list and filters it by action id.
     */
    private final List<Measurement> measurements;
    
    /**
     * Holds the header at index 0 and then one DataItem per action, so adapter position p above 0
     * maps to actions index p - 1.
     */
    private final List<ListItem> listItems;
    /**
     * May be null; both click handlers check it before reporting.
     */
    private final ActionSelectionListener listener;
    private final String targetName;

    // Kotlin default-arguments constructor: set bits of defaultsMask replace the argument with its default
    public ActionListItemRecyclerViewAdapter(
            List actions,
            List measurements,
            String targetName,
            ActionSelectionListener listener,
            int defaultsMask,
            DefaultConstructorMarker marker){
        // For example, mask 3 gives empty actions and measurements but keeps targetName; the
        // listener has no default.
        this((defaultsMask & 1) != 0 ? CollectionsKt.emptyList() : actions,
                (defaultsMask & 2) != 0 ? CollectionsKt.emptyList() : measurements,
                (defaultsMask & 4) != 0 ? "" : targetName,
                listener);
    }
    
    public ActionListItemRecyclerViewAdapter(
            List<Action> actions,
            List<Measurement> measurements,             
            String targetName,
            ActionSelectionListener listener) {
        this.actions = actions;
        this.measurements = measurements;
        this.targetName = targetName;
        this.listener = listener;

        // The row list is built once here and is not rebuilt from actions afterwards.
        List<ListItem> headerItems = CollectionsKt.listOf(ListItem.HeaderItem.INSTANCE);
        List<ListItem> dataItems = new ArrayList<ListItem>();
        for (Action action: actions) {
            dataItems.add(new ListItem.DataItem(action));
        }

        // plus returns a new list with the header first; with no actions the adapter still shows
        // the single header row.
        listItems = CollectionsKt.plus(headerItems, dataItems);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header item's type must be 0 and a data item's type 1, the only values
        // onCreateViewHolder accepts.
        return listItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type of the same position, so the cast to DataItem
        // holds whenever a DataViewHolder is bound.
        if (holder instanceof DataViewHolder){
            DataViewHolder dataHolder = (DataViewHolder) holder;
            ListItem.DataItem item = (ListItem.DataItem) listItems.get(position);
            dataHolder.setRuntimeProperties(item.getAction());
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Only the title is set, and always from targetName.
            headerViewHolder.setTitleText(targetName);
        }
    }

    @Override
    public RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType){
        // Any view type other than 0 or 1 fails with IllegalArgumentException.
        switch(viewType){
            case 0:
                View headerView =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.action_list_header_item, parent, false);
                return new HeaderViewHolder(headerView);
            case 1:
                View dataView =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.action_list_data_item, parent, false);
                // Each data holder shares the adapter's measurement list instead of a per-row
                // subset.
                DataViewHolder dataViewHolder = new DataViewHolder(dataView, measurements);
                return dataViewHolder;
            default:
                throw new IllegalArgumentException(
                        "Failed to create ViewHolder, unknown view type: " + viewType);
        }
    }
    
    /**
     * Header row; the second text view is read only by toString.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView contentView;

        public HeaderViewHolder(View view) {
           super(view);
           titleView = view.findViewById(R.id.headerTitle);
           contentView = view.findViewById(R.id.headerText);
        }

        public void setTitleText(String text){
            titleView.setText(text);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + contentView.getText() + "'";
        }
    }
    
    /**
     * Inner class, so its click handlers reach the adapter's listener and actions.
     */
    public final class DataViewHolder extends RecyclerView.ViewHolder {
        private final TextView typeView;
        private final TextView nameView;
        private final TextView valueView;
        private final TextView editView;
        private final ImageView newValueIconView;
        private final List<Measurement> measurements;
        
        public DataViewHolder(View view, List<Measurement> measurements) {
            super(view);
            this.measurements = measurements;
            
            typeView = view.findViewById(R.id.actionType);
            nameView = view.findViewById(R.id.actionName);
            valueView = view.findViewById(R.id.measuredValue);
            editView = view.findViewById(R.id.editMeasuredValue);
            newValueIconView = view.findViewById(R.id.actionOpenIcon);
        }

        // Kotlin default-arguments constructor: bit 2 of defaultsMask selects an empty measurement list
        public DataViewHolder(View view, List measurements, int defaultsMask, DefaultConstructorMarker marker) {
            this(view, (defaultsMask & 2) != 0 ? CollectionsKt.emptyList() : measurements);
        }

        public final List<Measurement> getMeasurements() {
            return this.measurements;
        }

        /**
         * Runs on every bind and sets the visibility of the value, edit and icon views on both
         * branches, so a recycled holder does not keep the look of its previous action.
         */
        public void setRuntimeProperties(Action action) {
            typeView.setText(new ActionTypeUIWrapper(action.getInputType()).getNameString(itemView.getContext()));
            nameView.setText(action.getName());
            
            Measurement lastMeasurement = getLastMeasurementOfAction(action);
            if (lastMeasurement != null) {
                setAsMeasured(lastMeasurement, action);
            } else {
                setAsUnmeasured();
            }
        }
        
        /**
         * Keeps the measurements whose action id equals the action's id, then scans them for the
         * greatest timestamp. A null action id matches nothing. The comparison is strict, so among
         * equal timestamps the first in list order wins; for example, timestamps 5, 9, 9 pick the
         * first 9.
         */
        private Measurement getLastMeasurementOfAction(Action action) {
            List<Measurement> measurements = this.measurements;
            Collection otherList = new ArrayList();
            Iterator it = measurements.iterator();
            Object element;
            
            while (it.hasNext()) {
                element = it.next();
                int actionId = ((Measurement) element).getAction();
                Integer actionIdToCompare = action.getId();
                boolean equals = actionIdToCompare != null && actionId == actionIdToCompare.intValue();
                if (equals) {
                    otherList.add(element);
                }
            }
            List instances = (List) otherList;

            Iterator iterator = instances.iterator();
            // No measurement for this action returns null, which makes setRuntimeProperties show
            // the row as unmeasured.
            if (!iterator.hasNext()) {
                return null;
            }
            
            Measurement lastMeasurement = (Measurement) iterator.next();
            if (iterator.hasNext()) {
                Comparable lastMeasurementTime = lastMeasurement.getTimestamp();
                do {
                    Measurement nextMeasurement = (Measurement) iterator.next();
                    Comparable nextMeasurementTime = nextMeasurement.getTimestamp();
                    if (lastMeasurementTime.compareTo(nextMeasurementTime) < 0) {
                        lastMeasurement = nextMeasurement;
                        lastMeasurementTime = nextMeasurementTime;
                    }
                } while (iterator.hasNext());
            }
            
            return lastMeasurement;
        }
        
        /**
         * Shows the value and the edit control and hides the new-value icon; a tap on the edit
         * control reports the action with isMeasured true.
         */
        private void setAsMeasured(Measurement measurement, Action action){
            valueView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.VISIBLE);
            newValueIconView.setVisibility(View.GONE);
            // show the input type's simplified value if it has one, otherwise the measured value with its unit
            final String formattedValue =
                    new ActionTypeUIWrapper(action.getInputType()).getSimplifiedValue(
                            itemView.getContext());
            // A non-null simplified value always gets the within-limits colour, whatever the
            // measurement's deviation flag.
            if (formattedValue != null) {
                valueView.setText(formattedValue);
                valueView.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                        itemView.getContext(),
                        R.color.withinLimitsMeasurementColor));
            } else {
                setMeasuredValue(measurement, action);
            }
            
            // Stops the row itself from taking taps, including a listener left by an earlier
            // unmeasured bind of this recycled holder, so only the edit control reacts.
            itemView.setClickable(false);
            editView.setOnClickListener(view -> {
                // The position is read at click time, not bind time, so a row that has moved
                // reports its current index.
                final Integer position = getClickedActionPosition(getAdapterPosition());
                if (position != null) {
                    if (listener != null) {
                        listener.onActionSelected(position, true);
                    }
                }
            });
        }
        
        /**
         * Hides the value and edit views; the whole row becomes the tap target and reports
         * isMeasured false.
         */
        private void setAsUnmeasured(){
            valueView.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
            newValueIconView.setVisibility(View.VISIBLE);
            View rowView = itemView;
            // Setting a click listener also makes the row clickable again, undoing
            // setClickable(false) from an earlier measured bind.
            rowView.setOnClickListener(view -> {
                final Integer position = getClickedActionPosition(getAdapterPosition());
                if (position != null) {
                    if (listener != null) {
                        listener.onActionSelected(position, false);
                    }
                }
            });
            editView.setClickable(false);
        }
        
        /**
         * For example, value 12.5 with unit "kg" shows "12.5 kg"; a null unit leaves the value
         * followed by a space. A deviating measurement gets the beyond-limits colour.
         */
        private void setMeasuredValue(Measurement measurement, Action action){
                valueView.setText(
                        String.format(
                                "%s %s", 
                        measurement.getValue(),
                        action.getUnit() == null ? "" : (Object) action.getUnit()));
                if (measurement.getDeviation()) {
                    valueView.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                            itemView.getContext(),
                            R.color.beyondLimitsMeasurementColor));
                } else {
                    valueView.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                            itemView.getContext(),
                            R.color.withinLimitsMeasurementColor));
                }
        }

        /**
         * Converts an adapter position to an actions index. For example, position 0 (the header)
         * gives null, and position 3 with 5 actions gives 2. NO_POSITION (-1) and anything past
         * actions.size() also give null.
         */
        private Integer getClickedActionPosition(int adapterPosition){
            // Relative to header
            return adapterPosition > 0 && adapterPosition <= actions.size()? adapterPosition - 1 : null;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameView.getText() + "'";
        }
    }
}
