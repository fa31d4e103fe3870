/*
 * Gives typed access to the layout_task_list_item layout, whose LinearLayout root doubles as
 * haccpTaskListItem and holds one text view. bind reuses the root for the container and looks up
 * only the text view by id.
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

public final class LayoutTaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout haccpTaskListItem;

  @NonNull
  public final TextView haccpTaskListItemText;

  private LayoutTaskListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout haccpTaskListItem, @NonNull TextView haccpTaskListItemText) {
    this.rootView = rootView;
    this.haccpTaskListItem = haccpTaskListItem;
    this.haccpTaskListItemText = haccpTaskListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The container is the root itself and is never looked up, so it cannot be reported missing.
      // A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout haccpTaskListItem = (LinearLayout) rootView;

      // This is the only lookup, so any missing-view exception from this method names
      // haccp_task_list_item_text.
      id = R.id.haccp_task_list_item_text;
      TextView haccpTaskListItemText = rootView.findViewById(id);
      if (haccpTaskListItemText == null) {
        break missingId;
      }

      return new LayoutTaskListItemBinding((LinearLayout) rootView, haccpTaskListItem,
          haccpTaskListItemText);
    }
    // id here is always the text view's id, since it is the only value assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
