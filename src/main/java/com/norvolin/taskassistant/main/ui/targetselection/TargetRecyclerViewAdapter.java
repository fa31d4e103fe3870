package com.norvolin.taskassistant.main.ui.targetselection;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.DoneStatus;
import com.norvolin.taskassistant.data.entities.Target;
import com.norvolin.taskassistant.databinding.TargetListItemBinding;
import com.norvolin.taskassistant.utils.FontCache;

import java.util.ArrayList;
import java.util.List;

/**
 * [ADAPTER] Adapter for showing the targets in rows.
 */
public final class TargetRecyclerViewAdapter extends RecyclerView.Adapter<TargetRecyclerViewAdapter.ViewHolder> {

    final private TargetSelectionListener listener;

    /**
     * Starts empty, so getItemCount() returns 0 before any search result is set.
     */
    private ArrayList<Target> mValues = new ArrayList<>();

    /**
     * [Constructor] Stores parameters.
     *
     * @param listener A callback to handle target selection from within the adapter.
     */
    public TargetRecyclerViewAdapter(TargetSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * [ADAPTER] Method that inflates the layout xml for each row and creates a row view holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TargetListItemBinding binding =
                TargetListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // use font cache to change font
        Typeface font = FontCache.get ("Roboto-Medium.ttf", parent.getContext ());
        binding.targetNameTextView.setTypeface(font);
        font = FontCache.get ("Roboto-Light.ttf", parent.getContext ());
        binding.targetNumberTextView.setTypeface(font);

        return new ViewHolder(binding);
    }

    /**
     * [ADAPTER] Method that binds data to a row.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row data is looked up by position from the current list; any list replacement must
        // be followed by a notify call so positions stay valid.
        final Target target = getMValues().get(position);
        holder.getBinding().targetNameTextView.setText(target.getName());
        holder.getBinding().targetNumberTextView.setText(target.getProductNumber());
        holder.getBinding().targetStatusView.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(
                        (holder.itemView.getContext()), getStatusIconResource(target.getDoneStatus())));
        // The position captured at bind time is used when clicked, so the list must not change
        // without a rebind, or the click may pick a different target or go out of range.
        holder.itemView.setOnClickListener(view -> {
                    Target target1 = getMValues().get(position);
                    // inform listener
                    listener.onTargetSelected(target1);
                });
    }

    /**
     * [ADAPTER] Method that returns the number of rows required to show all data.
     */
    @Override
    public int getItemCount() {
        return getMValues().size();
    }

    /**
     * [Method] Replaces the contents in the view holders.
     *
     * @param result Data
     */
    public void setSearchResult(List<Target> result) {
        // The result is copied, so later changes to the caller's list do not alter the rows shown.
        mValues = new ArrayList<>(result);
        notifyDataSetChanged();
    }

    // *********************************************************************************************
    // Properties
    // *********************************************************************************************

    public ArrayList<Target> getMValues() { return mValues; }

    /**
     * Unlike setSearchResult(), this stores the list itself and sends no change notification.
     */
    public void setMValues(ArrayList<Target> mValues) { this.mValues = mValues; }

    // *********************************************************************************************
    // Static utility methods
    // *********************************************************************************************

    static private int getStatusIconResource(final DoneStatus doneStatus) {
        // Any status other than finished, aborted or in progress, including null, shows the empty
        // drawable.
        int id = R.drawable.empty_drawable;
        // Aborted and finished targets share the same done icon.
        if(doneStatus == DoneStatus.ABORTED || doneStatus==DoneStatus.FINISHED) {
            id = R.drawable.ic_done;
        }
        else if(doneStatus == DoneStatus.IN_PROGRESS) {
            id = R.drawable.ic_spinner;
        }
        return id;
    }

    // *********************************************************************************************
    // Support for row view holder item
    // *********************************************************************************************

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final TargetListItemBinding binding; // row item containing data binding

        /**
         * [Constructor] Stores a reference to the row items contained in the row item layout.
         *
         * @param binding The row-item data binding for the target info
         */
        public ViewHolder(TargetListItemBinding binding) {
            super(binding.getRoot());

            // store binding
            this.binding = binding;
        }

        public TargetListItemBinding getBinding() {
            return binding;
        }
    }
}
