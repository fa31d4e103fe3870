/*
 * Abstract data binding for the picture_fragment layout: it holds final references to that
 * layout's views and the current InputViewModel, and concrete subclasses store the model when
 * setViewModel is called. Views arrive only through the protected constructor, so each subclass
 * decides which view goes into which field. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.picture_fragment, and the
 * shorter ones fill in DataBindingUtil's default component.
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
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

/**
 * DataBinding mit einem Button zum Bild aufnehmen.
 */
public abstract class PictureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final IconButton btnTakePicture;

  @NonNull
  public final IconButton inputOk;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout measurementHeader;

  @NonNull
  public final TextView measurementViewName;

  @NonNull
  public final SwipeListenerFragment swipeContainer;

  /**
   * Subclasses write this in setViewModel and getViewModel reads it; it stays null until a model
   * is set.
   */
  protected InputViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass watches; each view
   * argument is assigned once to its final field.
   */
  protected PictureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconButton btnTakePicture, IconButton inputOk, ImageView iv, LinearLayout measurementHeader,
      TextView measurementViewName, SwipeListenerFragment swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakePicture = btnTakePicture;
    this.inputOk = inputOk;
    this.iv = iv;
    this.measurementHeader = measurementHeader;
    this.measurementViewName = measurementViewName;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable InputViewModel viewModel);

  @Nullable
  public InputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument overload with the default binding component, so both
    // overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; the result is typed as this
    // class, so the layout must be bound to a PictureFragmentBinding subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.picture_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.picture_fragment, null, false, component);
  }

  public static PictureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an already inflated picture_fragment layout.
    return (PictureFragmentBinding) ViewDataBinding.bind(component, view, R.layout.picture_fragment);
  }
}
