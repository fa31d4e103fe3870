package com.norvolin.taskassistant.main.ui.waitingtarget;

import android.view.View;

/**
 * Click listener for the item at the selected index
 */
public interface WaitingTargetListViewClickListener {

    /**
     * Click listener for the item at the selected index
     *
     * @param view The view that was clicked
     * @param position Index of selection
     */
    void onListItemClicked(View view, int position);
}
