/*
 * Applies the same two-way binding as PictureFragmentBindingImpl to picture_fragment: the name
 * label shows actionNameText of the current InputViewModel, and the user's edits are written back
 * to it. Changes become bits in mDirtyFlags (0x1 for the observable, 0x2 for the model, 0x4 for a
 * full refresh), and executeBindings consumes them in one locked swap before it touches any view.
 * The text watcher is attached only on a full-refresh pass, which the constructor triggers through
 * invalidateAll.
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

public class PictureFragmentBindingSw720dpImpl extends PictureFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * mapBindings puts these ids at slots 2 to 5; the root sits at slot 0 and the name label at slot
   * 1, as the constructor's casts expect.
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
    // The inverse half of the binding: user text flows from the label into the model, and it is
    // ignored while no model or observable is present.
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

        // A model whose getActionNameText returns null simply receives no write-back.
        viewModelActionNameJavaLangObjectNull = (viewModelActionName) != (null);
        if (viewModelActionNameJavaLangObjectNull) {




          viewModelActionName.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  public PictureFragmentBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count, and it must cover the highest index cast below, which is 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PictureFragmentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.joanzapata.iconify.widget.IconButton) bindings[3]
        , (com.joanzapata.iconify.widget.IconButton) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.norvolin.taskassistant.utils.SwipeListenerFragment) bindings[0]
        );
    // Clears the tags of the two views found without an id entry; setRootTag then attaches this
    // binding to the root view.
    this.measurementViewName.setTag(null);
    this.swipeContainer.setTag(null);
    setRootTag(root);
    // The first rebind is scheduled here, so a new binding shows the model's text once it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces any earlier bits, including the all-ones start value, with the single
            // full-refresh bit.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, whichever of the three it is.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1, the viewModel variable, is accepted; for any other id the method returns false
    // and changes nothing.
    if (1 == variableId) {
      setViewModel((InputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable InputViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property listeners hear of id 1 first, and the rebind then swaps the registered observable
    // for the new model's.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only one registered, so any other id falls through to false.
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
      // Returning true reports the change, which leads to the rebind that picks up bit 0x1.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Later bits set while this pass runs are not lost; they stay in mDirtyFlags for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.actionNameText
    ObservableField<String> viewModelActionName = null;
    java.lang.String viewModelActionNameGet = null;
    // viewModel
    InputViewModel viewModel = mViewModel;

    // Any of the three bits is enough to reread the model; for example, after setViewModel(null)
    // the flags are 0x2, the model read gives null and the label is cleared.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.actionNameText
          viewModelActionName = viewModel.getActionNameText();
        }
        // Done on every such pass even with a null observable, so a listener from an old model is
        // released.
        updateRegistration(0, viewModelActionName);


        // get() is read only after registration, so a change made after this point still marks the
        // binding dirty.
        if (viewModelActionName != null) {
          // read viewModel.actionNameText.get()
          viewModelActionNameGet = viewModelActionName.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Pushed on every dirty pass; the adapter skips text that has not changed.
      TextViewBindingAdapter.setText(this.measurementViewName, viewModelActionNameGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Without this call, edits in the label would never reach actionNameText.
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
