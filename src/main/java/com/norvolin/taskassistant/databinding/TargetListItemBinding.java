/*
 * Gives typed access to the target_list_item layout: a LinearLayout root holding a name text, a
 * number text and a status image. inflate creates the tree unattached, optionally adds it to the
 * parent, and passes the root to bind. bind finds the three children by id in that order and
 * throws on the first one missing.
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

public final class TargetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView targetNameTextView;

  @NonNull
  public final TextView targetNumberTextView;

  @NonNull
  public final ImageView targetStatusView;

  private TargetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView targetNameTextView, @NonNull TextView targetNumberTextView,
      @NonNull ImageView targetStatusView) {
    this.rootView = rootView;
    this.targetNameTextView = targetNameTextView;
    this.targetNumberTextView = targetNumberTextView;
    this.targetStatusView = targetStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind searches and casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.target_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that failed. If only
      // the status image is missing, the message ends in id/target_status_view.
      id = R.id.target_name_text_view;
      TextView targetNameTextView = rootView.findViewById(id);
      if (targetNameTextView == null) {
        break missingId;
      }

      id = R.id.target_number_text_view;
      TextView targetNumberTextView = rootView.findViewById(id);
      if (targetNumberTextView == null) {
        break missingId;
      }

      id = R.id.target_status_view;
      ImageView targetStatusView = rootView.findViewById(id);
      if (targetStatusView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root of any type other than LinearLayout
      // throws ClassCastException here.
      return new TargetListItemBinding((LinearLayout) rootView, targetNameTextView,
          targetNumberTextView, targetStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
