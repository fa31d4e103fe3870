/*
 * Wraps the waiting-task list screen layout, whose root view is itself the list. bind does no
 * child lookup: it casts the root and stores it twice, so the only ways it can fail are a null
 * root or a root that is not a RecyclerView.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class WaitingTaskListFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, exposed as a field so callers need not go through getRoot.
   */
  @NonNull
  public final RecyclerView taskList;

  private WaitingTaskListFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView taskList) {
    this.rootView = rootView;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingTaskListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingTaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waiting_task_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingTaskListFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with null fields, so this check rejects a
    // null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    RecyclerView taskList = (RecyclerView) rootView;

    return new WaitingTaskListFragmentBinding((RecyclerView) rootView, taskList);
  }
}
