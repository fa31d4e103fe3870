/*
 * Keeps the measurement name label and the view model's actionNameText observable in two-way sync
 * for picture_fragment. Bits in mDirtyFlags record what changed: setViewModel sets 0x2 and
 * invalidateAll sets 0x4, and each then requests a rebind; a change reported by the watched
 * observable sets 0x1 and returns true. executeBindings takes and clears the bits under the lock,
 * rereads the observable, re-registers it as local field 0 and writes its value into the label.
 * Only a pass carrying 0x4 installs the text watcher, whose listener copies edits back into the
 * observable.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public class PictureFragmentBindingImpl extends PictureFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns view ids to slots of the array that mapBindings fills; the private constructor casts
   * by these slot numbers, so both must change together. Slots 0 and 1, the swipe container and
   * the name label, have no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.measurement_header, 2);
    sViewsWithIds.put(R.id.btn_take_picture, 3);
    sViewsWithIds.put(R.id.iv, 4);
    sViewsWithIds.put(R.id.input_ok, 5);
  }

  // Inverse Binding Event Handlers
  private InverseBindingListener measurementViewNameandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each edit of measurementViewName and copies its text into actionNameText; if the
    // model or its observable is null, the edit is dropped.
    @Override
    public void onChange() {
      // Writes the edited text back into viewModel.actionNameText
      String callbackArg_0 = TextViewBindingAdapter.getTextString(measurementViewName);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.actionNameText
      ObservableField<String> viewModelActionName = null;
      // viewModel.actionNameText != null
      boolean viewModelActionNameJavaLangObjectNull = false;
      // viewModel
      InputViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelActionName = viewModel.getActionNameText();

        viewModelActionNameJavaLangObjectNull = (viewModelActionName) != (null);
        if (viewModelActionNameJavaLangObjectNull) {




          // Setting the observable makes it notify this binding, so the label is rebound with the
          // same text; TextViewBindingAdapter.setText skips unchanged text, which stops this from
          // looping.
          viewModelActionName.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  public PictureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indices 0 to 5, one for each view handed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PictureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1, because only actionNameText is observed; executeBindings registers
    // it as field 0.
    super(bindingComponent, root, 1
        , (com.joanzapata.iconify.widget.IconButton) bindings[3]
        , (com.joanzapata.iconify.widget.IconButton) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.norvolin.taskassistant.utils.SwipeListenerFragment) bindings[0]
        );
    this.measurementViewName.setTag(null);
    this.swipeContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs; 0x4 on its own lies inside the 0x7 mask, so the next pass
            // rereads the model and also installs the text watcher.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((InputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable InputViewModel ViewModel) {
    // The model is stored before the 0x2 bit is set, so the rebind that sees the bit reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelActionNameText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelActionNameText(ObservableField<String> ViewModelActionNameText, int fieldId) {
    // 0: the whole observable changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Other field ids leave the flags alone and report no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the bits are copied and cleared under the lock, changes that arrive during this
      // pass set new bits and get a pass of their own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.actionNameText
    ObservableField<String> viewModelActionName = null;
    java.lang.String viewModelActionNameGet = null;
    // viewModel
    InputViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.actionNameText
          viewModelActionName = viewModel.getActionNameText();
        }
        // Moves the field-0 registration to the current observable; passing null drops the old
        // one, so a replaced or cleared model no longer triggers rebinds.
        updateRegistration(0, viewModelActionName);


        if (viewModelActionName != null) {
          // read viewModel.actionNameText.get()
          viewModelActionNameGet = viewModelActionName.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With no model or no observable the value is null, which leaves the label empty.
      TextViewBindingAdapter.setText(this.measurementViewName, viewModelActionNameGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The watcher is attached only on the invalidateAll pass, which runs after construction or
      // after an explicit invalidateAll.
      TextViewBindingAdapter.setTextWatcher(this.measurementViewName, null, null, null, measurementViewNameandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.actionNameText
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): set by invalidateAll
    flag mapping end*/
}
