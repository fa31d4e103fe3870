/*
 * Gives typed access to the root LinearLayout and the hour and minute NumberPickers of the
 * remaining_time_picker layout. Both inflate overloads build the view tree, optionally add it to a
 * parent, and pass the root to bind. bind then finds the two pickers by id and throws if either
 * one is missing.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class RemainingTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker customPickerHour;

  @NonNull
  public final NumberPicker customPickerMin;

  private RemainingTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker customPickerHour, @NonNull NumberPicker customPickerMin) {
    this.rootView = rootView;
    this.customPickerHour = customPickerHour;
    this.customPickerMin = customPickerMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainingTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemainingTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind can search that root and cast it. The parent still supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.remaining_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainingTimePickerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // picker that was not found.
      id = R.id.custom_picker_hour;
      NumberPicker customPickerHour = rootView.findViewById(id);
      if (customPickerHour == null) {
        break missingId;
      }

      id = R.id.custom_picker_min;
      NumberPicker customPickerMin = rootView.findViewById(id);
      if (customPickerMin == null) {
        break missingId;
      }

      return new RemainingTimePickerBinding((LinearLayout) rootView, customPickerHour,
          customPickerMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
