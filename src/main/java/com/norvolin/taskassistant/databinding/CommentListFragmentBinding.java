/*
 * Base binding for the comment_list_fragment layout: it holds four views taken from that layout
 * and an InputViewModel that a subclass fills in. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.comment_list_fragment, and
 * the result is cast to this type. Callers inflate or bind first and then call setViewModel, which
 * the subclass implements by storing the model in mViewModel and scheduling a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public abstract class CommentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final LinearLayout inputOk11l;

  @NonNull
  public final IconButton inputWrite;

  @NonNull
  public final TextView stringTitleLabel;

  /**
   * Written only by the subclass's setViewModel; it stays null until that is called, so
   * getViewModel returns null before then.
   */
  protected InputViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * CommentListFragmentBindingImpl passes 1 for the single action-name field it observes.
   */
  protected CommentListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentList, LinearLayout inputOk11l, IconButton inputWrite,
      TextView stringTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.inputOk11l = inputOk11l;
    this.inputWrite = inputWrite;
    this.stringTitleLabel = stringTitleLabel;
  }

  /**
   * Implementations must assign mViewModel and request a rebind, because getViewModel reads the
   * field directly.
   */
  public abstract void setViewModel(@Nullable InputViewModel viewModel);

  @Nullable
  public InputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(), so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are handed to inflateInternal unchanged; with a null root the layout
   * params from the XML root are not applied.
   */
  @NonNull
  @Deprecated
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentListFragmentBinding>inflateInternal(inflater, R.layout.comment_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentListFragmentBinding>inflateInternal(inflater, R.layout.comment_list_fragment, null, false, component);
  }

  /**
   * Binds a view that was already inflated from comment_list_fragment, not one from any other
   * layout.
   */
  public static CommentListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view comes from this layout, because the binding is created
    // for R.layout.comment_list_fragment.
    return (CommentListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.comment_list_fragment);
  }
}
