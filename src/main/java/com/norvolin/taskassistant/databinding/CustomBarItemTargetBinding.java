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
 * the R.layout.custom_bar_item_target XML layout into it's corresponding
 * binding representative.
 *
 * To use the view binding, simply use the inflate method like here:
 * <p>
 * <pre>
 * CustomBarItemTargetBinding.inflate(LayoutInflater)
 * </pre>
 */
public final class CustomBarItemTargetBinding implements ViewBinding {
  /**
   * View binding for R.layout.custom_bar_item_target, whose root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  private CustomBarItemTargetBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.custom_bar_item_target as a CustomBarItemTargetBinding.
   * Call this method from activities and dialogs.
   * <p>
   * <pre>
   *  For Fragments, RecyclerViews, Adapters, other LayoutInflaters use
   *  {@link CustomBarItemTargetBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   * </pre>
   *
   * @return The binding to work with, never returns null
   */
  @NonNull
  public static CustomBarItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.custom_bar_item_target as a CustomBarItemTargetBinding.
   *
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *    parent parameter? If false, parent is only used to create the
   *    correct subclass of LayoutParams for the root view in the XML.
   *
   * @return The binding to work with, never returns null
   */
  @NonNull
  public static CustomBarItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.custom_bar_item_target, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a {@link CustomBarItemTargetBinding}.
   *
   * @param rootView The view to bind to the {@link CustomBarItemTargetBinding}
   *
   * @return The binding associated with the {@link View}
   *
   * @throws NullPointerException When the {@link View} passed is null or lacks
   *                              a required child view
   */
  @NonNull
  public static CustomBarItemTargetBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so the exception can name it.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CustomBarItemTargetBinding((RelativeLayout) rootView, name, title);
    }
    // Reached only when name or title is missing from rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
