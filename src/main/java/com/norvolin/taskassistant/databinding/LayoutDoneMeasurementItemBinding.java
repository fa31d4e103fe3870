/*
 * Gives typed access to one row of the layout_done_measurement_item layout: a LinearLayout holding
 * an input-type image and text views for value, timestamp and additional info. inflate creates the
 * unattached row, optionally adds it to a parent, and bind finds the four child views by id,
 * throwing with the resource name of the first one missing.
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

public final class LayoutDoneMeasurementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final ImageView inputType;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView value;

  private LayoutDoneMeasurementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfo, @NonNull ImageView inputType, @NonNull TextView timestamp,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.inputType = inputType;
    this.timestamp = timestamp;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoneMeasurementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoneMeasurementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the row root. A list adapter typically passes its parent with
    // attachToParent false, leaving the row detached for the list to place.
    View root = inflater.inflate(R.layout.layout_done_measurement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoneMeasurementItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order additional_info, input_type, timestamp, value. If both timestamp
    // and value are absent, the message names timestamp.
    missingId: {
      id = R.id.additional_info;
      TextView additionalInfo = rootView.findViewById(id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.input_type;
      ImageView inputType = rootView.findViewById(id);
      if (inputType == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // A view of the wrong class under any of these ids throws ClassCastException here instead of
      // the missing-view exception.
      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to LinearLayout.
      return new LayoutDoneMeasurementItemBinding((LinearLayout) rootView, additionalInfo,
          inputType, timestamp, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
