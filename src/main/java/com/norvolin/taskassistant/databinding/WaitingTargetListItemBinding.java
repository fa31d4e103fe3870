/*
 * Binds one row of the waiting-target list: text views for the due date, name, time and timestamp,
 * and image views for status and type, under a linear layout root. Rows come from inflate, which
 * builds the layout and calls bind, or from bind on an existing view. bind resolves the six
 * children in declaration order and either returns a fully populated binding or throws.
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

public final class WaitingTargetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView targetDuedateTextView;

  @NonNull
  public final TextView targetNameTextView;

  @NonNull
  public final ImageView targetStatusImageView;

  @NonNull
  public final TextView targetTimeTextView;

  @NonNull
  public final ImageView targetType;

  @NonNull
  public final TextView timestampTargetTextView;

  private WaitingTargetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView targetDuedateTextView, @NonNull TextView targetNameTextView,
      @NonNull ImageView targetStatusImageView, @NonNull TextView targetTimeTextView,
      @NonNull ImageView targetType, @NonNull TextView timestampTargetTextView) {
    this.rootView = rootView;
    this.targetDuedateTextView = targetDuedateTextView;
    this.targetNameTextView = targetNameTextView;
    this.targetStatusImageView = targetStatusImageView;
    this.targetTimeTextView = targetTimeTextView;
    this.targetType = targetType;
    this.timestampTargetTextView = timestampTargetTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingTargetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself if the row is to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingTargetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because a null one reaches addView and
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.waiting_target_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingTargetListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each miss assigns missingId and breaks out, skipping the later lookups and the return, while
    // a successful pass returns from inside the block. For example, with the due date and name
    // views present but the status icon absent, the third check sets missingId to the status
    // icon's resource name, and the time, type and timestamp views are never searched.
    missingId: {
      int id_target_duedate_text_view = R.id.target_duedate_text_view;
      // findViewById searches the root and all its descendants, so a child nested below another
      // layout inside the row still satisfies the check.
      TextView targetDuedateTextView = rootView.findViewById(id_target_duedate_text_view);
      if (targetDuedateTextView == null) {
        missingId = rootView.getResources().getResourceName(id_target_duedate_text_view);
        break missingId;
      }
      int id_target_name_text_view = R.id.target_name_text_view;
      TextView targetNameTextView = rootView.findViewById(id_target_name_text_view);
      if (targetNameTextView == null) {
        missingId = rootView.getResources().getResourceName(id_target_name_text_view);
        break missingId;
      }
      int id_target_status_image_view = R.id.target_status_image_view;
      ImageView targetStatusImageView = rootView.findViewById(id_target_status_image_view);
      if (targetStatusImageView == null) {
        missingId = rootView.getResources().getResourceName(id_target_status_image_view);
        break missingId;
      }
      int id_target_time_text_view = R.id.target_time_text_view;
      TextView targetTimeTextView = rootView.findViewById(id_target_time_text_view);
      if (targetTimeTextView == null) {
        missingId = rootView.getResources().getResourceName(id_target_time_text_view);
        break missingId;
      }
      int id_target_type = R.id.target_type;
      ImageView targetType = rootView.findViewById(id_target_type);
      if (targetType == null) {
        missingId = rootView.getResources().getResourceName(id_target_type);
        break missingId;
      }
      int id_timestamp_target_text_view = R.id.timestamp_target_text_view;
      TextView timestampTargetTextView = rootView.findViewById(id_timestamp_target_text_view);
      if (timestampTargetTextView == null) {
        missingId = rootView.getResources().getResourceName(id_timestamp_target_text_view);
        break missingId;
      }
      return new WaitingTargetListItemBinding((LinearLayout) rootView, targetDuedateTextView,
          targetNameTextView, targetStatusImageView, targetTimeTextView, targetType,
          timestampTargetTextView);
    }
    // Reached only via a break, so missingId has been assigned on every path that gets here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
