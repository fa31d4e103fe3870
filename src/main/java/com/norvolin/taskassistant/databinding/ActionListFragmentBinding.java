/*
 * Wraps the action list fragment layout, whose root view is itself the RecyclerView, so both
 * fields refer to the same object. Inflation follows the same inflate-then-bind path as the other
 * view bindings in this package.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

import java.util.Objects;

public final class ActionListFragmentBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView list;

    private ActionListFragmentBinding(RecyclerView rootView2, RecyclerView list2) {
        this.rootView = rootView2;
        this.list = list2;
    }

    @Override // c.u.a
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static ActionListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionListFragmentBinding bind(View rootView2) {
        // The root is the only required view, so a null argument fails here with the name rootView
        // instead of later at the cast.
        Objects.requireNonNull(rootView2, "rootView");
        RecyclerView recyclerView = (RecyclerView) rootView2;
        // Root and list receive the same instance, because the layout has no container around the
        // list.
        return new ActionListFragmentBinding(recyclerView, recyclerView);
    }
}
