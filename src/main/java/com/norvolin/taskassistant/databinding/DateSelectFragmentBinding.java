/*
 * Base binding for the date_select_fragment layout: it exposes eleven views from that layout and a
 * DateTimeInputViewModel. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.date_select_fragment, and
 * the result is cast to this type. A subclass implements setViewModel by storing the model in
 * mViewModel and scheduling a rebind, so the model is set after inflating or binding.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.DateTimeInputViewModel;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

public abstract class DateSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView dateButton;

  @NonNull
  public final IconButton dateOkButton;

  @NonNull
  public final LinearLayout dateSelection;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout measurementHeader;

  @NonNull
  public final TextView measurementViewName;

  /**
   * Declared as a SwipeListenerFragment, so the layout must place a view of that type at this
   * position.
   */
  @NonNull
  public final SwipeListenerFragment swipeContainer;

  @NonNull
  public final ImageView timeButton;

  @NonNull
  public final LinearLayout timeSelection;

  @NonNull
  public final TextView timeTextView;

  /**
   * Assigned only by the subclass's setViewModel; getViewModel returns null until then.
   */
  protected DateTimeInputViewModel mViewModel;

  /**
   * The views are assigned by position. Several share a type, for example four LinearLayouts and
   * three TextViews, so a subclass that passes them in the wrong order still compiles but binds
   * the wrong views.
   */
  protected DateSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, ImageView dateButton, IconButton dateOkButton,
      LinearLayout dateSelection, TextView dateTextView, LinearLayout measurementHeader,
      TextView measurementViewName, SwipeListenerFragment swipeContainer, ImageView timeButton,
      LinearLayout timeSelection, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.dateButton = dateButton;
    this.dateOkButton = dateOkButton;
    this.dateSelection = dateSelection;
    this.dateTextView = dateTextView;
    this.measurementHeader = measurementHeader;
    this.measurementViewName = measurementViewName;
    this.swipeContainer = swipeContainer;
    this.timeButton = timeButton;
    this.timeSelection = timeSelection;
    this.timeTextView = timeTextView;
  }

  /**
   * Implementations must assign mViewModel, because getViewModel returns that field directly.
   */
  public abstract void setViewModel(@Nullable DateTimeInputViewModel viewModel);

  @Nullable
  public DateTimeInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DateSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the XML root's layout params are not applied; attachToRoot is passed
    // through unchanged.
    return ViewDataBinding.<DateSelectFragmentBinding>inflateInternal(inflater, R.layout.date_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DateSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DateSelectFragmentBinding>inflateInternal(inflater, R.layout.date_select_fragment, null, false, component);
  }

  public static DateSelectFragmentBinding bind(@NonNull View view) {
    // The view must already be inflated from date_select_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view comes from this layout, because the binding is created
    // for R.layout.date_select_fragment.
    return (DateSelectFragmentBinding)ViewDataBinding.bind(component, view, R.layout.date_select_fragment);
  }
}
