/*
 * Abstract data binding for the predefined_value_fragment layout: it keeps final references to the
 * layout's views, a SearchableSpinner among them, and the current InputViewModel. Subclasses
 * receive the views through the protected constructor and store the model in setViewModel. All
 * static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.predefined_value_fragment, and the shorter ones use
 * DataBindingUtil's default component.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Dieses Binding ist für das Eingeben von Messungen
 * über eine durchsuchbare Liste mit vorgegebenen Werten.
 */
public abstract class PredefinedValueFragmentBinding extends ViewDataBinding {
  @NonNull
  public final IconButton inputOk;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout measurementHeader;

  @NonNull
  public final TextView measurementViewName;

  /**
   * This class only exposes the spinner; nothing here fills it or reads its selection.
   */
  @NonNull
  public final SearchableSpinner spinner;

  /**
   * Null until a subclass stores a model through setViewModel; getViewModel returns it unchanged.
   */
  protected InputViewModel mViewModel;

  /**
   * The views are taken in field order, so the two LinearLayout arguments must not be swapped,
   * since that still compiles.
   */
  protected PredefinedValueFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconButton inputOk, LinearLayout linearLayout,
      LinearLayout measurementHeader, TextView measurementViewName, SearchableSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputOk = inputOk;
    this.linearLayout = linearLayout;
    this.measurementHeader = measurementHeader;
    this.measurementViewName = measurementViewName;
    this.spinner = spinner;
  }

  public abstract void setViewModel(@Nullable InputViewModel viewModel);

  @Nullable
  public InputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PredefinedValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PredefinedValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated tree only when attachToRoot is true; otherwise it may still
    // supply layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.predefined_value_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PredefinedValueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PredefinedValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller inserts getRoot() into the hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.predefined_value_fragment, null, false, component);
  }

  public static PredefinedValueFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PredefinedValueFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated predefined_value_fragment layout.
    return (PredefinedValueFragmentBinding) ViewDataBinding.bind(component, view, R.layout.predefined_value_fragment);
  }
}
