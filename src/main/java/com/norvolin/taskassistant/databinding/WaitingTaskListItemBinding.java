/*
 * Binds one waiting-task row: a linear layout root holding a single name text view. inflate builds
 * the row and calls bind, which looks up the text view and throws if it is missing, so every
 * binding has a non-null child.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class WaitingTaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView waitingTaskNameTextView;

  private WaitingTaskListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView waitingTaskNameTextView) {
    this.rootView = rootView;
    this.waitingTaskNameTextView = waitingTaskNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waiting_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingTaskListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The root is not cast until after this lookup, so a missing child is reported before a wrong
    // root type would be.
    int id_waiting_task_name_text_view = R.id.waiting_task_name_text_view;
    TextView waitingTaskNameTextView = rootView.findViewById(id_waiting_task_name_text_view);
    if (waitingTaskNameTextView == null) {
      missingId = rootView.getResources().getResourceName(id_waiting_task_name_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new WaitingTaskListItemBinding((LinearLayout) rootView, waitingTaskNameTextView);
  }
}
