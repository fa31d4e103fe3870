/*
 * Row holder that shows one string with a delete button; a click on the button hands the row's
 * adapter position to the deletable-list presenter.
 */
package com.norvolin.android.core.views.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.android.core.DeletableListPresenter;
import com.norvolin.android.core.R;

public class DeletableStringViewHolder extends BaseViewHolder<String, DeletableListPresenter> implements View.OnClickListener{

    private TextView item;
    private IconButton deleteButton;
    private DeletableListPresenter presenter;

    public DeletableStringViewHolder(View view, DeletableListPresenter presenter) {
        super(view);
        item = (TextView) view.findViewById(R.id.deletable_string_item);
        deleteButton = (IconButton) view.findViewById(R.id.deletable_string_item_delete_button);
        deleteButton.setOnClickListener(this);
        // Kept in this class's own field, because the base constructor used here does not receive
        // the presenter.
        this.presenter = presenter;
    }

    @Override
    public void onBind(String object) {
        item.setText(object);
    }

    @Override
    public void onClick(View view) {
        if (deleteButton.getId() == view.getId()) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed or
            // not yet laid out; that value is passed on unchanged.
            presenter.onDeleteButtonClicked(getAdapterPosition());
        }
    }
}
