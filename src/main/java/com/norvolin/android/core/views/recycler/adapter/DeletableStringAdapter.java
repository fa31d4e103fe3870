package com.norvolin.android.core.views.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.android.core.DeletableListPresenter;
import com.norvolin.android.core.R;
import com.norvolin.android.core.views.recycler.viewholder.DeletableStringViewHolder;

import java.util.ArrayList;

/**
 * Rows of strings with a delete button. The list is handed to the presenter as its backing list,
 * and every item the presenter adds or removes there is shown at once.
 */
public class DeletableStringAdapter extends RecyclerView.Adapter<DeletableStringViewHolder> {

    private final DeletableListPresenter<String> presenter;
    /**
     * Only add, add at an index and remove by index notify the adapter. Other list methods change
     * the data without a redraw.
     */
    private final ArrayList<String> items = new ArrayList<String>() {
        @Override
        public boolean add(String item) {
            // The adapter is notified after the insert, so size() - 1 is the new row: growing from
            // 3 items to 4 notifies position 3.
            super.add(item);
            notifyItemInserted(size() - 1);
            return true;
        }

        @Override
        public void add(int index, String item) {
            super.add(index, item);
            notifyItemInserted(index);
        }

        @Override
        public String remove(int index) {
            String item = super.remove(index);
            notifyItemRemoved(index);
            return item;
        }
    };

    public DeletableStringAdapter(DeletableListPresenter<String> presenter) {
        this.presenter = presenter;
        // Handed to the presenter so that its edits go through the notifying overrides above.
        presenter.setItems(items);
    }

    @Override
    public DeletableStringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deletable_string_item, parent, false);
        return new DeletableStringViewHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(DeletableStringViewHolder holder, int position) {
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
