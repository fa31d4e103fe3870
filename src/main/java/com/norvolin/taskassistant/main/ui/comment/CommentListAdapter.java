/*
 * Adapter that binds each Comment in items to a data-bound row showing its name, and passes a tap
 * on a row to the CommentSelectionListener with that row's Comment. The list is used as given, and
 * its size is the row count.
 */
package com.norvolin.taskassistant.main.ui.comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.databinding.RowCommentBinding;

import java.util.List;

public final class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    private final List<com.norvolin.taskassistant.data.entities.Comment> items;
    private final CommentSelectionListener listener;
    
    public CommentListAdapter(List<com.norvolin.taskassistant.data.entities.Comment> items,
            CommentSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        RowCommentBinding binding = RowCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }    
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        com.norvolin.taskassistant.data.entities.Comment comment = items.get(position);
        holder.getBinding().commentTextView.setText(comment.getName());
        // The handler reads items at the position captured in this bind, and each rebind of the
        // holder replaces the handler.
        holder.itemView.setOnClickListener(view -> listener.onCommentSelected(items.get(position)));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
            private final RowCommentBinding binding;

            public ViewHolder(RowCommentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public final RowCommentBinding getBinding() {
                return this.binding;
            }
        }
}
