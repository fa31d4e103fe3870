/*
 * Declares the data-binding type for the batch input layout: five public view fields plus an
 * InputViewModel slot that generated subclasses fill through setViewModel. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.batch_fragment. The library uses that layout id to construct the concrete binding, and
 * the result is cast back to this type.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public abstract class BatchFragmentBinding extends ViewDataBinding {
    public final EditText batchText;
    public final TextView batchTitleLabel;
    public final ImageView cameraButton;
    public final LinearLayout inputInfoArea;
    public final IconButton inputOk;
    /**
     * Set by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
     */
    protected InputViewModel mViewModel;

    /**
     * The implementation stores the model, marks it dirty and requests a rebind so the views pick
     * up its values.
     */
    public abstract void setViewModel(InputViewModel inputViewModel);

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * come from the bindings array that the subclass maps from the layout.
     */
    protected BatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText batchText2, TextView batchTitleLabel2, ImageView cameraButton2, LinearLayout inputInfoArea2, IconButton inputOk2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batchText = batchText2;
        this.batchTitleLabel = batchTitleLabel2;
        this.cameraButton = cameraButton2;
        this.inputInfoArea = inputInfoArea2;
        this.inputOk = inputOk2;
    }

    public InputViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent(); the deprecated overloads let callers pass
     * their own.
     */
    public static BatchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null only when attachToRoot is false.
        return (BatchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.batch_fragment, root, attachToRoot, component);
    }

    public static BatchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatchFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated with no parent and not attached, so no parent supplies layout params.
        return (BatchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.batch_fragment, null, false, component);
    }

    public static BatchFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatchFragmentBinding bind(View view, Object component) {
        // view must be the root of a batch_fragment layout, because the layout id selects which
        // binding class the library builds.
        return (BatchFragmentBinding) ViewDataBinding.bind(component, view, R.layout.batch_fragment);
    }
}
