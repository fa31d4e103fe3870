/*
 * Binds one row of a waiting-action list: four text views for the due date, action name, target
 * name and a timestamp, plus status and type icons, all under a linear layout root. Callers get a
 * binding either from inflate, which creates the row from its layout and then calls bind, or from
 * bind directly on an existing view. bind checks all six children in a fixed order, and a binding
 * exists only once every one of them is found.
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

public final class WaitingActionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDuedateTextView;

  @NonNull
  public final TextView actionNameTextView;

  @NonNull
  public final ImageView actionStatusImageView;

  @NonNull
  public final TextView actionTargetNameTextView;

  @NonNull
  public final ImageView actionTypeView;

  @NonNull
  public final TextView timestampActionTextView;

  private WaitingActionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionDuedateTextView, @NonNull TextView actionNameTextView,
      @NonNull ImageView actionStatusImageView, @NonNull TextView actionTargetNameTextView,
      @NonNull ImageView actionTypeView, @NonNull TextView timestampActionTextView) {
    // Fields are final and set once here, so a binding keeps pointing at the same view objects for
    // as long as it lives.
    this.rootView = rootView;
    this.actionDuedateTextView = actionDuedateTextView;
    this.actionNameTextView = actionNameTextView;
    this.actionStatusImageView = actionStatusImageView;
    this.actionTargetNameTextView = actionTargetNameTextView;
    this.actionTypeView = actionTypeView;
    this.timestampActionTextView = timestampActionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout attributes
    // have no container to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout parameters suited to that
    // parent's type, while attaching only when asked leaves the caller in control of when the row
    // joins a parent.
    View root = inflater.inflate(R.layout.waiting_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingActionListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first miss, so the exception names only the first
    // missing ID even if several are absent; if both the target name and timestamp views are
    // missing, only the target name's resource name is reported.
    missingId: {
      int id_action_duedate_text_view = R.id.action_duedate_text_view;
      TextView actionDuedateTextView = rootView.findViewById(id_action_duedate_text_view);
      if (actionDuedateTextView == null) {
        // getResourceName turns the numeric ID into its full resource name for the message, and it
        // throws Resources.NotFoundException if the ID has no name in these resources.
        missingId = rootView.getResources().getResourceName(id_action_duedate_text_view);
        break missingId;
      }
      int id_action_name_text_view = R.id.action_name_text_view;
      TextView actionNameTextView = rootView.findViewById(id_action_name_text_view);
      if (actionNameTextView == null) {
        missingId = rootView.getResources().getResourceName(id_action_name_text_view);
        break missingId;
      }
      int id_action_status_image_view = R.id.action_status_image_view;
      ImageView actionStatusImageView = rootView.findViewById(id_action_status_image_view);
      if (actionStatusImageView == null) {
        missingId = rootView.getResources().getResourceName(id_action_status_image_view);
        break missingId;
      }
      int id_action_target_name_text_view = R.id.action_target_name_text_view;
      TextView actionTargetNameTextView = rootView.findViewById(id_action_target_name_text_view);
      if (actionTargetNameTextView == null) {
        missingId = rootView.getResources().getResourceName(id_action_target_name_text_view);
        break missingId;
      }
      int id_action_type_view = R.id.action_type_view;
      ImageView actionTypeView = rootView.findViewById(id_action_type_view);
      if (actionTypeView == null) {
        missingId = rootView.getResources().getResourceName(id_action_type_view);
        break missingId;
      }
      int id_timestamp_action_text_view = R.id.timestamp_action_text_view;
      TextView timestampActionTextView = rootView.findViewById(id_timestamp_action_text_view);
      if (timestampActionTextView == null) {
        missingId = rootView.getResources().getResourceName(id_timestamp_action_text_view);
        break missingId;
      }
      return new WaitingActionListItemBinding((LinearLayout) rootView, actionDuedateTextView,
          actionNameTextView, actionStatusImageView, actionTargetNameTextView, actionTypeView,
          timestampActionTextView);
    }
    // Reachable only through a break, so missingId is always assigned here; a layout that lacks a
    // required child therefore surfaces to callers as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
