/*
 * Declares the data-binding type for the string_fragment layout. It holds public references to the
 * title label, text input, OK button, input layouts and swipe container, plus the InputViewModel
 * the layout reads. The static inflate and bind methods delegate to ViewDataBinding, which builds
 * the concrete subclass for the layout variant in use; StringFragmentBindingImpl and
 * StringFragmentBindingSw720dpImpl both extend this class. Callers then pass a view model through
 * setViewModel, which the subclasses store in mViewModel before requesting a rebind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

public abstract class StringFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout clientIdInputLayout;

  @NonNull
  public final LinearLayout inputInfoArea;

  @NonNull
  public final IconButton inputOk;

  @NonNull
  public final TextInputLayout inputValueLayout;

  @NonNull
  public final TextInputEditText stringText;

  @NonNull
  public final TextView stringTitleLabel;

  @NonNull
  public final SwipeListenerFragment swipeContainer;

  /**
   * Written by the subclass setViewModel implementations and read back by getViewModel. It stays
   * null until a view model is set.
   */
  protected InputViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and both subclasses
   * pass 1. A subclass passes null for any view its layout variant does not map.
   */
  protected StringFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout clientIdInputLayout, LinearLayout inputInfoArea, IconButton inputOk,
      TextInputLayout inputValueLayout, TextInputEditText stringText, TextView stringTitleLabel,
      SwipeListenerFragment swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientIdInputLayout = clientIdInputLayout;
    this.inputInfoArea = inputInfoArea;
    this.inputOk = inputOk;
    this.inputValueLayout = inputValueLayout;
    this.stringText = stringText;
    this.stringTitleLabel = stringTitleLabel;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable InputViewModel viewModel);

  @Nullable
  public InputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(); the overload taking a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates string_fragment and returns the binding created for it, which is
    // cast here to this abstract type.
    return (StringFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.string_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return (StringFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.string_fragment, null, false, component);
  }

  public static StringFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StringFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one. The view must come from
    // string_fragment for the cast to succeed.
    return (StringFragmentBinding)ViewDataBinding.bind(component, view, R.layout.string_fragment);
  }
}
