/*
 * Base for RecyclerView row holders that bind one item of type T and may hold a list presenter of
 * type L. By default, the payload-aware bind ignores the payloads and does a full bind.
 */
package com.norvolin.android.core.views.recycler.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.android.core.ListPresenter;

import java.util.List;

public abstract class BaseViewHolder<T, L extends ListPresenter> extends RecyclerView.ViewHolder {

    private L presenter;

    public BaseViewHolder(final View view, L presenter) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Leaves the presenter null, so getPresenter returns null for holders built this way.
     */
    public BaseViewHolder(final View view) {
        super(view);
    }

    public abstract void onBind(T object);

    protected L getPresenter() {
        return presenter;
    }

    public void onBind(T object, List<String> payloads) {
        onBind(object);
    }

}
