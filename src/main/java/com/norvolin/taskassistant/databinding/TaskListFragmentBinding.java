/*
 * Wraps the task list fragment layout so callers get its refresh container root and its list view
 * as typed fields instead of repeated lookups. Both inflate methods build the view and end in
 * bind, and bind can also take an already inflated view; the resulting object keeps the same
 * references for its whole life.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class TaskListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView taskList;

  private TaskListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RecyclerView taskList) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout attributes have no
    // container to be applied against and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the addView below is the only place the view
    // joins parent; a true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.task_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // The root itself serves as the refresh container, so a root of any other type fails here with
    // a ClassCastException before the list lookup runs.
    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;
    int id_taskList = R.id.taskList;
    RecyclerView taskList = rootView.findViewById(id_taskList);
    if (taskList == null) {
      missingId = rootView.getResources().getResourceName(id_taskList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TaskListFragmentBinding((SwipeRefreshLayout) rootView, swipeContainer, taskList);
  }
}
