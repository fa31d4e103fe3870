/*
 * Concrete binding that keeps stringTitleLabel's text in step with viewModel.getActionNameText()
 * in both directions. It marks pending work with bits in mDirtyFlags: 0x1 means the observed field
 * changed, 0x2 means the view model was replaced, and 0x4 means a full rebind. setViewModel and
 * field notifications set a bit and request a rebind. executeBindings then takes a snapshot of the
 * bits, re-registers the observer on the current field and writes its text into the label. The
 * full rebind also installs a text watcher whose listener writes label edits back into the field.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public class CommentListFragmentBindingImpl extends CommentListFragmentBinding {
  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array: commentList 4, input_ok11l 2, input_write 3.
   * Slots 0 and 1, the root and the title label, are not listed here and are filled by
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Called by the text watcher when the label's text changes. The new text is written into the
   * field only when both the view model and its field are non-null; otherwise the edit is dropped.
   */
  private InverseBindingListener stringTitleLabelandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.actionNameText.value
      //         is viewModel.actionNameText.set((java.lang.String) value)
      String viewModelActionNameTextValue = TextViewBindingAdapter.getTextString(stringTitleLabel);
      // viewModel != null
      boolean viewModelActionNameTextJavaLangObjectNull = false;
      // viewModel.actionNameText
      androidx.databinding.ObservableField<String> viewModelActionNameText = null;
      // viewModel.actionNameText != null
      boolean viewModelActionNameTextSetViewModelActionNameTextValueJavaLangStringTrue = false;
      // viewModel
      InputViewModel viewModel = mViewModel;


      // A null view model means there is nowhere to store the edit, so nothing happens.
      viewModelActionNameTextJavaLangObjectNull = (viewModel) != (null);
      if (viewModelActionNameTextJavaLangObjectNull) {


        viewModelActionNameText = viewModel.getActionNameText();

        viewModelActionNameTextSetViewModelActionNameTextValueJavaLangStringTrue = (viewModelActionNameText) != (null);
        if (viewModelActionNameTextSetViewModelActionNameTextValueJavaLangStringTrue) {




          // set notifies observers, which reach onFieldChange as local field 0 and set bit 0x1.
          // The rebind that follows writes the same text back, and TextViewBindingAdapter.setText
          // leaves the view alone when the text is unchanged.
          viewModelActionNameText.set(((java.lang.String) viewModelActionNameTextValue));
        }
      }
    }
  };
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commentList, 4);
    sViewsWithIds.put(R.id.input_ok11l, 2);
    sViewsWithIds.put(R.id.input_write, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // Dirty notifier
  private long mDirtyFlags = -1L;
  public CommentListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indexes 0 to 4, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CommentListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the one observable registered under id 0 in
    // executeBindings.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[4]
        , (LinearLayout) bindings[2]
        , (IconButton) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tags used during mapping are cleared, and setRootTag records this binding on the root so
    // DataBindingUtil can find it from that view later.
    this.mboundView0.setTag(null);
    this.stringTitleLabel.setTag(null);
    setRootTag(root);
    // Sets bit 0x4, so the first pass both sets the text and installs the watcher.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: any pending bits are replaced by 0x4, which
        // executeBindings treats as covering every update.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true until executeBindings resets the flags to 0.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one this binding accepts; for any other id it returns false and
    // changes nothing.
    if (1 == variableId) {
      setViewModel((com.norvolin.taskassistant.main.ui.InputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norvolin.taskassistant.main.ui.InputViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only 0x2 is set, so a new model updates the text but does not reinstall the watcher.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the action-name ObservableField, is registered; any other id reports
        // no change.
        return onChangeViewModelActionNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelActionNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionNameText, int fieldId) {
    // ObservableField.set notifies with field id 0, which is the case handled here; any other id
    // is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InputViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<String> viewModelActionNameText = null;
    String viewModelActionNameTextValue = null;

    // 0x7 covers all three bits. For example, after setViewModel alone the flags are 0x2, and 0x2
    // & 0x7 = 2, so the field is looked up again and the text is refreshed.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelActionNameText = viewModel.getActionNameText();
      }
      // Passing null when the model or its field is absent drops the observer on the previous
      // field, so that field's changes no longer trigger rebinds.
      updateRegistration(0, viewModelActionNameText);
      if (viewModelActionNameText != null) {
        viewModelActionNameTextValue = viewModelActionNameText.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null value clears the label.
      TextViewBindingAdapter.setText(this.stringTitleLabel, viewModelActionNameTextValue);
    }
    // Runs only when 0x4 is set, that is after invalidateAll, so setViewModel and field changes do
    // not add the watcher again.
    if ((dirtyFlags & 0x4L) != 0) {
      // two-way binding: push edits of the title label back into the view model
      TextViewBindingAdapter.setTextWatcher(this.stringTitleLabel, null, null, null, stringTitleLabelandroidTextAttrChanged);
    }
  }
}
