/*
 * Declares the data-binding base for the measurement_activity layout. It exposes the action
 * sequence indicator list, the navigation host container and the toolbar, and holds a bindable
 * MeasurementViewModel that a concrete subclass sets through setViewModel. The overloads of
 * inflate and bind that take no component pass DataBindingUtil's default component to those that
 * do. Those in turn call ViewDataBinding.inflateInternal or bind with the measurement_activity
 * layout id, which yields the concrete binding instance.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.MeasurementViewModel;

public abstract class MeasurementActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionSequenceIndicator;

  @NonNull
  public final FragmentContainerView myNavHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MeasurementViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected MeasurementActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionSequenceIndicator, FragmentContainerView myNavHostFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSequenceIndicator = actionSequenceIndicator;
    this.myNavHostFragment = myNavHostFragment;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MeasurementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeasurementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeasurementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast type comes from the generic argument; the layout id selects which binding class is
    // created.
    return ViewDataBinding.<MeasurementActivityBinding>inflateInternal(inflater, R.layout.measurement_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MeasurementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeasurementActivityBinding>inflateInternal(inflater, R.layout.measurement_activity, null, false, component);
  }

  @NonNull
  public static MeasurementActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeasurementActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding produced for the view corresponds to
    // measurement_activity. A view from another layout gives a binding this cast may reject.
    return (MeasurementActivityBinding)bind(component, view, R.layout.measurement_activity);
  }
}
