/*
 * Declares the binding base for the deviation_fragment layout. It holds final references to
 * fifteen of the layout's views plus an InputViewModel variable, and offers static inflate and
 * bind factories. Concrete subclasses must supply setViewModel and the binding logic. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.deviation_fragment, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.utils.SquareImage;

public abstract class DeviationFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final LinearLayout commentArea;
    @NonNull
    public final LinearLayout commentHeader;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final RelativeLayout imageArea;
    @NonNull
    public final ImageView imageCamera;
    @NonNull
    public final ImageView imageComment;
    @NonNull
    public final ImageView imagePen;
    @NonNull
    public final TextView imageText;
    @NonNull
    public final IconButton inputOk;
    @NonNull
    public final SquareImage iv;
    @NonNull
    public final LinearLayout pictureHeader;
    @NonNull
    public final ScrollView scrollView1;
    @NonNull
    public final TextView stringText;
    @NonNull
    public final TextView stringTitleLabel;
    // variables
    protected InputViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The views
     * arrive already located, so the constructor only stores them.
     */
    protected DeviationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottom
        , LinearLayout commentArea
        , LinearLayout commentHeader
        , TextView commentText
        , RelativeLayout imageArea
        , ImageView imageCamera
        , ImageView imageComment
        , ImageView imagePen
        , TextView imageText
        , IconButton inputOk
        , SquareImage iv
        , LinearLayout pictureHeader
        , ScrollView scrollView1
        , TextView stringText
        , TextView stringTitleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.commentArea = commentArea;
        this.commentHeader = commentHeader;
        this.commentText = commentText;
        this.imageArea = imageArea;
        this.imageCamera = imageCamera;
        this.imageComment = imageComment;
        this.imagePen = imagePen;
        this.imageText = imageText;
        this.inputOk = inputOk;
        this.iv = iv;
        this.pictureHeader = pictureHeader;
        this.scrollView1 = scrollView1;
        this.stringText = stringText;
        this.stringTitleLabel = stringTitleLabel;
    }
    public abstract void setViewModel(@Nullable InputViewModel viewModel);
    @Nullable
    public InputViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DeviationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal is given the deviation_fragment layout id, and the cast requires the
        // binding it creates for that layout to be a DeviationFragmentBinding.
        return (DeviationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deviation_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DeviationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view, so it gets no layout
        // params from a container.
        return (DeviationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deviation_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static DeviationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviationFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated. The cast throws ClassCastException if the binding
        // produced for it is not a DeviationFragmentBinding.
        return (DeviationFragmentBinding)bind(bindingComponent, view, R.layout.deviation_fragment);
    }

}
