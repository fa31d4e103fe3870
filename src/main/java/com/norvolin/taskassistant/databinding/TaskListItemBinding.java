/*
 * Holds the four child views of one task row, a name text, a time text and two icons, under a
 * linear layout root. Both inflate methods create the row view and hand it to bind, which looks up
 * each child by ID and either returns a complete binding or throws, so a constructed binding never
 * carries a null child.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView taskAutonewView;

  @NonNull
  public final TextView taskNameTextView;

  @NonNull
  public final ImageView taskStatusView;

  @NonNull
  public final TextView taskTimeTextView;

  /**
   * Private so that every instance comes from bind, which has already checked all four children.
   */
  private TaskListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView taskAutonewView,
      @NonNull TextView taskNameTextView, @NonNull ImageView taskStatusView,
      @NonNull TextView taskTimeTextView) {
    this.rootView = rootView;
    this.taskAutonewView = taskAutonewView;
    this.taskNameTextView = taskNameTextView;
    this.taskStatusView = taskStatusView;
    this.taskTimeTextView = taskTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used during inflation only to supply layout parameters; attaching happens
    // separately, and a true attachToParent with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup record the missing ID's name and jump straight to
    // the single throw after the block, and reaching the return inside means all four lookups
    // succeeded. For example, if the status icon is absent, the first two lookups pass, missingId
    // becomes the status ID's resource name, and the time text is never looked up.
    missingId: {
      int id_task_autonew_view = R.id.task_autonew_view;
      ImageView taskAutonewView = rootView.findViewById(id_task_autonew_view);
      if (taskAutonewView == null) {
        missingId = rootView.getResources().getResourceName(id_task_autonew_view);
        break missingId;
      }
      int id_task_name_text_view = R.id.task_name_text_view;
      TextView taskNameTextView = rootView.findViewById(id_task_name_text_view);
      if (taskNameTextView == null) {
        missingId = rootView.getResources().getResourceName(id_task_name_text_view);
        break missingId;
      }
      int id_task_status_view = R.id.task_status_view;
      ImageView taskStatusView = rootView.findViewById(id_task_status_view);
      if (taskStatusView == null) {
        missingId = rootView.getResources().getResourceName(id_task_status_view);
        break missingId;
      }
      int id_task_time_text_view = R.id.task_time_text_view;
      TextView taskTimeTextView = rootView.findViewById(id_task_time_text_view);
      if (taskTimeTextView == null) {
        missingId = rootView.getResources().getResourceName(id_task_time_text_view);
        break missingId;
      }
      // The cast assumes the root is a LinearLayout; any other root type raises a
      // ClassCastException even though all children were found.
      return new TaskListItemBinding((LinearLayout) rootView, taskAutonewView, taskNameTextView,
          taskStatusView, taskTimeTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
