package com.norvolin.android.core.views.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.android.core.R;
import com.norvolin.android.core.models.Probe;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the probe list: name and address, and for the selected probe its connection status
 * (-1 none, 1 connected, 2 initializing, 3 connecting, 4 disconnected, 5 disconnecting, 6 failed).
 */
public class ProbeListAdapter extends RecyclerView.Adapter<ProbeListAdapter.ProbeViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private final List<Probe> items = new ArrayList<>();
    /**
     * Both start at -1, meaning no row is selected and there is no status.
     */
    private int selectedItemPosition = -1;
    private int connectionStatus = -1;

    public ProbeListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Inserts a probe; a selected one becomes the selected row, connected or not.
     */
    public void addItem(int index, Probe probe, boolean selected, boolean connected) {
        items.add(index, probe);
        // A selection at or after the insert point moves down one row: with row 2 selected, an
        // insert at 1 makes the selection 3. A selection of -1 never shifts.
        if (selectedItemPosition >= index) {
            selectedItemPosition++;
        }
        if (selected) {
            selectedItemPosition = index;
            if (connected) {
                connectionStatus = 1;
            }
        }
    }

    /**
     * Empties the list and the selection; the status is kept.
     */
    public void clear() {
        items.clear();
        selectedItemPosition = -1;
    }

    public void refreshAdapter() {
        notifyDataSetChanged();
    }

    public void refreshSelectedItem() {
        // Skips -1 and any position left out of range after clear or a removal.
        if (selectedItemPosition >= 0 && selectedItemPosition < items.size()) {
            notifyItemChanged(selectedItemPosition);
        }
    }

    public void refreshChangedItem(int position) {
        notifyItemChanged(position);
    }

    public List<Probe> getItems() {
        return items;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * No bounds check and no redraw happen here.
     */
    public void setSelectedItemPosition(int position) {
        this.selectedItemPosition = position;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(int status) {
        this.connectionStatus = status;
    }

    @NonNull
    @Override
    public ProbeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ProbeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProbeViewHolder holder, int position) {
        Probe probe = items.get(position);
        holder.name.setText(probe.getName());
        String detail = probe.getIdentifier();
        // Only the selected row shows a status. A status of -1, or any value outside 1 to 6, shows
        // the plain selected text.
        if (position == selectedItemPosition) {
            detail = detail + " - " + context.getString(statusText(connectionStatus));
        }
        holder.detail.setText(detail);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the bound position goes stale once rows
            // move. NO_POSITION, seen while a row is being removed, is ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION) {
                listener.onItemClick(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps status codes to string resources. Every value outside 1 to 6 falls through to the
     * default.
     */
    private static int statusText(int status) {
        switch (status) {
            case 1:
                return R.string.probe_status_connected;
            case 2:
                return R.string.probe_status_initializing;
            case 3:
                return R.string.probe_status_connecting;
            case 4:
                return R.string.probe_status_disconnected;
            case 5:
                return R.string.probe_status_disconnecting;
            case 6:
                return R.string.probe_status_failed;
            default:
                return R.string.probe_status_selected;
        }
    }

    static class ProbeViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView detail;

        ProbeViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
