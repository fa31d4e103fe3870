/*
 * Abstract data binding for probe_temperature_fragment that holds final references to the layout's
 * views and the current NumericInputViewModel. Sixteen views arrive through the protected
 * constructor in the order of the fields, and setViewModel is left to subclasses. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.probe_temperature_fragment, and the short forms pass DataBindingUtil's default
 * component.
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
import com.norvolin.taskassistant.main.ui.NumericInputViewModel;
import com.norvolin.taskassistant.utils.AutoResizeTextView;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

/**
 * Diese Binding ist für ein Messfeld, wobei der Messwert von
 * einer Temperatursonde bezogen wird.
 */
public abstract class ProbeTemperatureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  /**
   * deivationCameraIcon and deivationCommentIcon are fields of their own, separate from
   * deviationCameraIcon and deviationCommentIcon below, and each of the four takes its own
   * constructor argument.
   */
  @NonNull
  public final ImageView deivationCameraIcon;

  @NonNull
  public final ImageView deivationCommentIcon;

  @NonNull
  public final LinearLayout deviation;

  @NonNull
  public final ImageView deviationCameraIcon;

  @NonNull
  public final ImageView deviationCommentIcon;

  @NonNull
  public final LinearLayout measurementHeader;

  @NonNull
  public final IconButton measurementProbeBtn;

  @NonNull
  public final ImageView measurementRangeIcon;

  @NonNull
  public final TextView measurementRangeText;

  /**
   * Typed as AutoResizeTextView, as unit is, while unit2 is a plain TextView.
   */
  @NonNull
  public final AutoResizeTextView measurementTempResultLabel;

  @NonNull
  public final TextView measurementViewName;

  @NonNull
  public final LinearLayout measurementsFromProbe;

  @NonNull
  public final SwipeListenerFragment swipeContainer;

  @NonNull
  public final AutoResizeTextView unit;

  @NonNull
  public final TextView unit2;

  /**
   * Typed as NumericInputViewModel, unlike the InputViewModel held by the picture and
   * predefined-value bindings; it is null until a subclass stores one.
   */
  protected NumericInputViewModel mViewModel;

  /**
   * The parameters follow field order; many share a type, so swapping two ImageView or
   * LinearLayout arguments compiles but puts views into the wrong fields.
   */
  protected ProbeTemperatureFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottom, ImageView deivationCameraIcon,
      ImageView deivationCommentIcon, LinearLayout deviation, ImageView deviationCameraIcon,
      ImageView deviationCommentIcon, LinearLayout measurementHeader, IconButton measurementProbeBtn,
      ImageView measurementRangeIcon, TextView measurementRangeText,
      AutoResizeTextView measurementTempResultLabel, TextView measurementViewName,
      LinearLayout measurementsFromProbe, SwipeListenerFragment swipeContainer,
      AutoResizeTextView unit, TextView unit2) {
    // _localFieldCount is passed on to ViewDataBinding as the number of observables the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.deivationCameraIcon = deivationCameraIcon;
    this.deivationCommentIcon = deivationCommentIcon;
    this.deviation = deviation;
    this.deviationCameraIcon = deviationCameraIcon;
    this.deviationCommentIcon = deviationCommentIcon;
    this.measurementHeader = measurementHeader;
    this.measurementProbeBtn = measurementProbeBtn;
    this.measurementRangeIcon = measurementRangeIcon;
    this.measurementRangeText = measurementRangeText;
    this.measurementTempResultLabel = measurementTempResultLabel;
    this.measurementViewName = measurementViewName;
    this.measurementsFromProbe = measurementsFromProbe;
    this.swipeContainer = swipeContainer;
    this.unit = unit;
    this.unit2 = unit2;
  }

  public abstract void setViewModel(@Nullable NumericInputViewModel viewModel);

  @Nullable
  public NumericInputViewModel getViewModel() {
    // Returns whatever the implementation of setViewModel last stored, or null before that.
    return mViewModel;
  }

  @NonNull
  public static ProbeTemperatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProbeTemperatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree joins root; the result is typed as this
    // class, so the layout must map to a ProbeTemperatureFragmentBinding subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.probe_temperature_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProbeTemperatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProbeTemperatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.probe_temperature_fragment, null, false, component);
  }

  public static ProbeTemperatureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProbeTemperatureFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an already inflated probe_temperature_fragment layout.
    return (ProbeTemperatureFragmentBinding) ViewDataBinding.bind(component, view, R.layout.probe_temperature_fragment);
  }
}
