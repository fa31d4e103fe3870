/*
 * Wraps the waiting-target list screen layout, whose root is a swipe refresh container holding one
 * list view. inflate creates the view and delegates to bind, which accepts the view only if the
 * root casts to the refresh container and the list child is present.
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

public final class WaitingTargetListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the same object as rootView; it is exposed as a public field, while rootView is
   * reached through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView waitingTargetList;

  private WaitingTargetListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RecyclerView waitingTargetList) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.waitingTargetList = waitingTargetList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingTargetListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingTargetListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waiting_target_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingTargetListFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // The cast happens before the list lookup, so a wrong root type fails with a
    // ClassCastException rather than with the missing-ID message.
    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;
    int id_waitingTargetList = R.id.waitingTargetList;
    RecyclerView waitingTargetList = rootView.findViewById(id_waitingTargetList);
    if (waitingTargetList == null) {
      missingId = rootView.getResources().getResourceName(id_waitingTargetList);
      // With only one required child, the throw sits inline instead of using a labeled block; the
      // message carries the full resource name of the list ID.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WaitingTargetListFragmentBinding((SwipeRefreshLayout) rootView, swipeContainer,
        waitingTargetList);
  }
}
