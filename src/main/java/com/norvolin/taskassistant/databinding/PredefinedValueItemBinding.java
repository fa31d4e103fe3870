/*
 * View binding for predefined_value_item, a layout whose root is a single TextView: inflate builds
 * the view and bind wraps it, so getRoot() and predefinedValueItemText are the same view. No view
 * model or observable state is involved.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class PredefinedValueItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView predefinedValueItemText;

  private PredefinedValueItemBinding(@NonNull TextView rootView,
      @NonNull TextView predefinedValueItemText) {
    this.rootView = rootView;
    this.predefinedValueItemText = predefinedValueItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PredefinedValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredefinedValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false for attachToParent; parent only supplies layout parameters, and
    // attaching is done just below.
    View root = inflater.inflate(R.layout.predefined_value_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredefinedValueItemBinding bind(@NonNull View rootView) {
    // An explicit check, so a null view fails with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so the same object fills both fields; a root of another
    // type throws ClassCastException.
    TextView predefinedValueItemText = (TextView) rootView;

    return new PredefinedValueItemBinding((TextView) rootView, predefinedValueItemText
    );
  }
}
