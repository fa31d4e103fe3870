/*
 * Declares the data-binding type for the comment input layout. It exposes the comment field, its
 * TextInputLayout, the info area, the OK button and a title label, plus the InputViewModel that
 * the generated subclass binds to the title. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.comment_fragment, and from
 * there the library builds the concrete binding for that layout.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public abstract class CommentFragmentBinding extends ViewDataBinding {
    /**
     * The subclass binds only the title label to the model, so this field is read and written by
     * the caller.
     */
    public final TextInputEditText commentText;
    public final LinearLayout inputInfoArea;
    public final IconButton inputOk;
    public final TextInputLayout inputValueLayout;
    /**
     * Stays null until setViewModel is called on the subclass.
     */
    protected InputViewModel mViewModel;
    public final TextView stringTitleLabel;

    public abstract void setViewModel(InputViewModel inputViewModel);

    /**
     * The parameter order differs from the layout slot order; the subclass casts each slot to the
     * matching type before passing it here.
     */
    protected CommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText commentText2, LinearLayout inputInfoArea2, IconButton inputOk2, TextInputLayout inputValueLayout2, TextView stringTitleLabel2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentText = commentText2;
        this.inputInfoArea = inputInfoArea2;
        this.inputOk = inputOk2;
        this.inputValueLayout = inputValueLayout2;
        this.stringTitleLabel = stringTitleLabel2;
    }

    public InputViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent(); pass a component only through the
     * deprecated overloads.
     */
    public static CommentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, root must be a non-null parent.
        return (CommentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_fragment, root, attachToRoot, component);
    }

    public static CommentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent supplying layout params.
        return (CommentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_fragment, null, false, component);
    }

    public static CommentFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentFragmentBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from comment_fragment, since the layout id
        // selects the binding class.
        return (CommentFragmentBinding) ViewDataBinding.bind(component, view, R.layout.comment_fragment);
    }
}
