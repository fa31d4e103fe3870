/*
 * Gives typed access to the root LinearLayout of the reminder_dialog layout and its four children:
 * an action-type icon and three text views. inflate builds the tree unattached and adds it to the
 * parent only when asked. It then passes the root to bind, which finds the children one at a time
 * and stops at the first one missing.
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

public final class ReminderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconActionType;

  @NonNull
  public final TextView textActionName;

  @NonNull
  public final TextView textReminder;

  @NonNull
  public final TextView textReminderName;

  private ReminderDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconActionType,
      @NonNull TextView textActionName, @NonNull TextView textReminder,
      @NonNull TextView textReminderName) {
    this.rootView = rootView;
    this.iconActionType = iconActionType;
    this.textActionName = textActionName;
    this.textReminder = textReminder;
    this.textReminderName = textReminderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent, which is what bind
    // expects. Attaching happens through addView instead.
    View root = inflater.inflate(R.layout.reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in field order and id tracks the current one, so the exception names the first
      // absent view even if later ones are also missing.
      id = R.id.icon_action_type;
      ImageView iconActionType = rootView.findViewById(id);
      if (iconActionType == null) {
        break missingId;
      }

      id = R.id.text_action_name;
      TextView textActionName = rootView.findViewById(id);
      if (textActionName == null) {
        break missingId;
      }

      id = R.id.text_reminder;
      TextView textReminder = rootView.findViewById(id);
      if (textReminder == null) {
        break missingId;
      }

      id = R.id.text_reminder_name;
      TextView textReminderName = rootView.findViewById(id);
      if (textReminderName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new ReminderDialogBinding((LinearLayout) rootView, iconActionType, textActionName,
          textReminder, textReminderName);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.norvolin.taskassistant:id/text_reminder when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
