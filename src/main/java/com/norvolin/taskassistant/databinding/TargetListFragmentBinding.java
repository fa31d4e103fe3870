/*
 * Wraps the target_list_fragment layout, whose root view is itself the RecyclerView. getRoot() and
 * targetList therefore refer to the same object, and bind performs no child lookup.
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

public final class TargetListFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView targetList;

  private TargetListFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView targetList) {
    this.rootView = rootView;
    this.targetList = targetList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RecyclerView itself is returned and cast in bind.
    // Attaching is left to addView.
    View root = inflater.inflate(R.layout.target_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetListFragmentBinding bind(@NonNull View rootView) {
    // With no child views to find, the only failure reported by name is a null root. A root that
    // is not a RecyclerView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView targetList = (RecyclerView) rootView;

    return new TargetListFragmentBinding((RecyclerView) rootView, targetList);
  }
}
