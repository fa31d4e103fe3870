/*
 * Declares the abstract binding for the number_fragment layout: public final references to its
 * views, a protected NumericInputViewModel slot, and static factories that inflate or bind the
 * layout. A concrete subclass such as NumberFragmentBindingImpl passes the view references in
 * through the constructor and implements setViewModel, which stores into mViewModel; getViewModel
 * only reads that field. The factory overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with R.layout.number_fragment and cast the result.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.NumericInputViewModel;
import com.norvolin.taskassistant.utils.AutoResizeTextView;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

/**
 * Base binding class for the number_fragment layout.
 */
public abstract class NumberFragmentBinding extends ViewDataBinding {
  /**
   * deivationCameraIcon and deivationCommentIcon are separate fields from deviationCameraIcon and
   * deviationCommentIcon below. They hold whatever the subclass passes, which may be null.
   */
  public final ImageView deivationCameraIcon;

  public final ImageView deivationCommentIcon;

  public final LinearLayout deviation;

  public final ImageView deviationCameraIcon;

  public final ImageView deviationCommentIcon;

  public final LinearLayout inputArea;

  public final EditText inputValue;

  public final LinearLayout measurementHeader;

  public final ImageView measurementRangeIcon;

  public final TextView measurementRangeText;

  public final TextView measurementViewName;

  public final IconButton okBtn;

  /**
   * The root view, which carries the binding tag and wraps every other field above.
   */
  public final SwipeListenerFragment swipeContainer;

  public final AutoResizeTextView unit;

  /**
   * Null until the subclass's setViewModel stores a model. The subclass reads it when it computes
   * bindings and when it writes edited text back.
   */
  protected NumericInputViewModel mViewModel;

  protected NumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deivationCameraIcon, ImageView deivationCommentIcon, LinearLayout deviation,
      ImageView deviationCameraIcon, ImageView deviationCommentIcon, LinearLayout inputArea,
      EditText inputValue, LinearLayout measurementHeader, ImageView measurementRangeIcon,
      TextView measurementRangeText, TextView measurementViewName, IconButton okBtn,
      SwipeListenerFragment swipeContainer, AutoResizeTextView unit) {
    // _localFieldCount sizes the base class's table of observable slots, one slot for each
    // view-model field the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.deivationCameraIcon = deivationCameraIcon;
    this.deivationCommentIcon = deivationCommentIcon;
    this.deviation = deviation;
    this.deviationCameraIcon = deviationCameraIcon;
    this.deviationCommentIcon = deviationCommentIcon;
    this.inputArea = inputArea;
    this.inputValue = inputValue;
    this.measurementHeader = measurementHeader;
    this.measurementRangeIcon = measurementRangeIcon;
    this.measurementRangeText = measurementRangeText;
    this.measurementViewName = measurementViewName;
    this.okBtn = okBtn;
    this.swipeContainer = swipeContainer;
    this.unit = unit;
  }

  /**
   * Returns null before any view model has been set.
   */
  public NumericInputViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(NumericInputViewModel viewModel);

  @Deprecated
  public static NumberFragmentBinding bind(View view,
      Object bindingComponent) {
    // The cast assumes the view was laid out from number_fragment, so the binding created for it
    // is a NumberFragmentBinding subclass.
    return (NumberFragmentBinding)bind(bindingComponent, view, R.layout.number_fragment);
  }

  @Deprecated
  public static NumberFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (NumberFragmentBinding)inflateInternal(inflater, R.layout.number_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static NumberFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root comes back detached and without
    // layout parameters from a parent.
    return (NumberFragmentBinding)inflateInternal(inflater, R.layout.number_fragment, null, false, bindingComponent);
  }

  public static NumberFragmentBinding bind(View view) {
    // Uses the process-wide default component, which may be null when none has been set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NumberFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NumberFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
