/*
 * Binds predefined_value_fragment to an InputViewModel and keeps the name label in two-way sync
 * with the model's actionNameText; the spinner, header and OK button are only exposed as fields.
 * It uses the same three dirty bits: 0x1 when the observable changes, 0x2 when setViewModel runs
 * and 0x4 from invalidateAll. executeBindings swaps the bits out under the lock, re-registers the
 * observable as local field 0 and pushes its text to the label, and it adds the write-back watcher
 * only when 0x4 was set.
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

public class PredefinedValueFragmentBindingImpl extends PredefinedValueFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 4 come from these ids; the root layout takes slot 0 and the name label slot 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.measurement_header, 2);
    sViewsWithIds.put(R.id.spinner, 3);
    sViewsWithIds.put(R.id.input_ok, 4);
  }

  // Inverse Binding Event Handlers
  private InverseBindingListener measurementViewNameandroidTextAttrChanged = new InverseBindingListener() {
    // Copies the label's current text into actionNameText on every edit, and skips the write when
    // the model or observable is null.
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




          viewModelActionName.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  public PredefinedValueFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots, indices 0 to 4, matching the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PredefinedValueFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout from slot 0 becomes linearLayout, so that field and getRoot() refer to
    // the same view.
    super(bindingComponent, root, 1
        , (com.joanzapata.iconify.widget.IconButton) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[3]
        );
    // Clears the tags of the root and the label, the two views without an id entry, and then ties
    // this binding to the root.
    this.linearLayout.setTag(null);
    this.measurementViewName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets only the full-refresh bit, which makes the next pass do everything, watcher
            // included.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever any of the three bits is still set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // false signals that a variable id other than 1 was not handled by this binding.
    if (1 == variableId) {
      setViewModel((InputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable InputViewModel ViewModel) {
    // The assignment comes before the dirty bit, so the pass that reads 0x2 sees this model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners with id 1 before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is actionNameText; no other local field exists.
        return onChangeViewModelActionNameText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelActionNameText(ObservableField<String> ViewModelActionNameText, int fieldId) {
    // 0: the whole observable changed
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 marks the observable as changed; the true return asks for a rebind.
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
      // Taking and clearing the bits together means no update is handled twice and none is missed.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.actionNameText
    ObservableField<String> viewModelActionName = null;
    java.lang.String viewModelActionNameGet = null;
    // viewModel
    InputViewModel viewModel = mViewModel;

    // 0x7 covers every bit, so any change leads to a fresh read of the model and its observable.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.actionNameText
          viewModelActionName = viewModel.getActionNameText();
        }
        // Registration follows the model; a null observable unregisters the one watched before.
        updateRegistration(0, viewModelActionName);


        // With a null observable the text stays null and the label is cleared.
        if (viewModelActionName != null) {
          // read viewModel.actionNameText.get()
          viewModelActionNameGet = viewModelActionName.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs on every dirty pass; identical text is ignored by the adapter.
      TextViewBindingAdapter.setText(this.measurementViewName, viewModelActionNameGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached once per full refresh, so routine model changes do not add watchers again.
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
