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

/**
 * A view binding, you can use to inflate and modify
 * the R.layout.custom_tab XML layout into it's corresponding
 * binding representative.
 *
 * To use the view binding, simply use the inflate method like here:
 * <p>
 * <pre>
 * CustomTabBinding.inflate(LayoutInflater)
 * </pre>
 */
public final class CustomTabBinding implements ViewBinding {
  /**
   * View binding for R.layout.custom_tab; the root LinearLayout is exposed both as the root and as
   * ll.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView tabIcon;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull TextView cartBadge,
      @NonNull LinearLayout ll, @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.ll = ll;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.custom_tab as a CustomTabBinding.
   * Call this method from activities and dialogs.
   * <p>
   * <pre>
   *  For Fragments, RecyclerViews, Adapters, other LayoutInflaters use
   *  {@link CustomTabBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   * </pre>
   *
   * @return The binding to work with, never returns null
   */
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.custom_tab as a CustomTabBinding.
   *
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *    parent parameter? If false, parent is only used to create the
   *    correct subclass of LayoutParams for the root view in the XML.
   *
   * @return The binding to work with, never returns null
   */
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, if asked, happens after inflation.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a {@link CustomTabBinding}.
   *
   * @param rootView The view to bind to the {@link CustomTabBinding}
   *
   * @return The binding associated with the {@link View}
   *
   * @throws NullPointerException When the {@link View} passed is null or lacks
   *                              a required child view
   */
  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.cart_badge;
      TextView cartBadge = rootView.findViewById(id);
      if (cartBadge == null) {
        break missingId;
      }

      // ll is the root itself, so it needs no lookup or null check.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tabIcon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at the cast above with ClassCastException.
      return new CustomTabBinding((LinearLayout) rootView, cartBadge, ll, tabIcon);
    }
    // Reached only when cart_badge or tabIcon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
