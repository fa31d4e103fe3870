/*
 * Declares the view references and the view-model slot shared by the pass/fail layout bindings. It
 * also provides static factories that inflate or bind R.layout.pass_fail_fragment and cast the
 * result to this type. Subclasses supply setViewModel and the binding logic, and callers obtain an
 * instance through inflate or bind.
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

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

public abstract class PassFailFragmentBinding extends ViewDataBinding {

    @Nullable
    public final LinearLayout failButton;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final LinearLayout measurementHeader;
    @NonNull
    public final TextView measurementViewName;
    @Nullable
    public final LinearLayout passButton;
    @Nullable
    public final SwipeListenerFragment swipeContainer;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    /**
     * Assigned only by a subclass's setViewModel. It is null until a model is set.
     */
    @Nullable
    protected InputViewModel mViewModel;

    protected PassFailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout failButton, ImageView img, ImageView img1, LinearLayout measurementHeader
        , TextView measurementViewName, LinearLayout passButton, SwipeListenerFragment swipeContainer
        , TextView textView1, TextView textView2) {
        // _localFieldCount tells the base class how many observable slots to reserve for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.failButton = failButton;
        this.img = img;
        this.img1 = img1;
        this.measurementHeader = measurementHeader;
        this.measurementViewName = measurementViewName;
        this.passButton = passButton;
        this.swipeContainer = swipeContainer;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable InputViewModel ViewModel);

    @Nullable
    public InputViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * These overloads use the default binding component from DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static PassFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. root and attachToRoot keep their
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PassFailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding. The cast holds only because
        // that binding extends this type.
        return (PassFailFragmentBinding) inflateInternal(inflater, R.layout.pass_fail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PassFailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PassFailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a hierarchy
        // itself.
        return (PassFailFragmentBinding) inflateInternal(inflater, R.layout.pass_fail_fragment, null, false, component);
    }

    public static PassFailFragmentBinding bind(@NonNull View view) {
        // Builds a binding for a view already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PassFailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (PassFailFragmentBinding) bind(component, view, R.layout.pass_fail_fragment);
    }
}
