package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

/**
 * A view binding, you can use to inflate and modify
 * the R.layout.custom_bar_item_task XML layout into it's corresponding
 * binding representative.
 *
 * To use the view binding, simply use the inflate method like here:
 * <p>
 * <pre>
 * CustomBarItemTaskBinding.inflate(LayoutInflater)
 * </pre>
 */
public final class CustomBarItemTaskBinding implements ViewBinding {
  /**
   * View binding for R.layout.custom_bar_item_task; its root must be a RelativeLayout holding a
   * title view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private CustomBarItemTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.custom_bar_item_task as a CustomBarItemTaskBinding.
   * Call this method from activities and dialogs.
   * <p>
   * <pre>
   *  For Fragments, RecyclerViews, Adapters, other LayoutInflaters use
   *  {@link CustomBarItemTaskBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   * </pre>
   *
   * @return The binding to work with, never returns null
   */
  @NonNull
  public static CustomBarItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.custom_bar_item_task as a CustomBarItemTaskBinding.
   *
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *    parent parameter? If false, parent is only used to create the
   *    correct subclass of LayoutParams for the root view in the XML.
   *
   * @return The binding to work with, never returns null
   */
  @NonNull
  public static CustomBarItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only picks the right LayoutParams type.
    View root = inflater.inflate(R.layout.custom_bar_item_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a {@link CustomBarItemTaskBinding}.
   *
   * @param rootView The view to bind to the {@link CustomBarItemTaskBinding}
   *
   * @return The binding associated with the {@link View}
   *
   * @throws NullPointerException When the {@link View} passed is null or lacks
   *                              a required child view
   */
  @NonNull
  public static CustomBarItemTaskBinding bind(@NonNull View rootView) {
    // Tracks the id in the lookup so a missing view is named in the error.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new CustomBarItemTaskBinding((RelativeLayout) rootView, title);
    }
    // Only a missing title can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
