/*
 * Binds the number_fragment layout to a NumericInputViewModel in both directions. Four string
 * ObservableFields (value, range, actionNameText, measurementUnit) fill the input box and three
 * text views, and a Boolean LiveData named deviation switches the deviation row between VISIBLE
 * and INVISIBLE. Each observed source owns one bit in mDirtyFlags, 0x20 marks a new view model and
 * 0x40 a full invalidation. The on-change handlers and setViewModel set bits; executeBindings
 * takes and clears them under the lock, re-reads only the sources whose bits are set and writes
 * only the matching views. On a full pass, text watchers are installed on the four text views, and
 * they copy changed text back into the matching field, which sets that field's bit and triggers a
 * rebind.
 */
package com.norvolin.taskassistant.databinding;

import android.view.View;

import com.norvolin.taskassistant.R;

public class NumberFragmentBindingImpl extends NumberFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bound expression take slots 6 to 11. Slots 0 to 5 are the bound
        // views, which are found through the layout's binding tags.
        sViewsWithIds.put(R.id.measurement_header, 6);
        sViewsWithIds.put(R.id.measurement_range_icon, 7);
        sViewsWithIds.put(R.id.input_area, 8);
        sViewsWithIds.put(R.id.deviation_comment_icon, 9);
        sViewsWithIds.put(R.id.deviation_camera_icon, 10);
        sViewsWithIds.put(R.id.ok_btn, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the TextWatcher that executeBindings attaches to inputValue on a full pass,
        // each time the EditText's text changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.value.get()
            //         is viewModel.value.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputValue);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.value != null
            boolean viewModelValueJavaLangObjectNull = false;
            // viewModel.value
            androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
            // viewModel
            com.norvolin.taskassistant.main.ui.NumericInputViewModel viewModel = mViewModel;



            // Each level is null-checked before the write, so an edit made before setViewModel, or
            // while value is null, leaves the model unchanged.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    // Setting the field notifies slot 1, which sets 0x2 and rebinds inputValue
                    // with the same text. TextViewBindingAdapter.setText leaves the view untouched
                    // when the contents are equal, and that ends the round trip.
                    viewModelValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener measurementRangeTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for measurementRangeText: its text goes into viewModel.range, which is slot
        // 3 with bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.range.get()
            //         is viewModel.range.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(measurementRangeText);
            // viewModel.range != null
            boolean viewModelRangeJavaLangObjectNull = false;
            // viewModel.range
            androidx.databinding.ObservableField<java.lang.String> viewModelRange = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.norvolin.taskassistant.main.ui.NumericInputViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRange = viewModel.getRange();

                viewModelRangeJavaLangObjectNull = (viewModelRange) != (null);
                if (viewModelRangeJavaLangObjectNull) {




                    viewModelRange.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener measurementViewNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for measurementViewName: its text goes into viewModel.actionNameText, which
        // is slot 2 with bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.actionNameText.get()
            //         is viewModel.actionNameText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(measurementViewName);
            // viewModel.actionNameText != null
            boolean viewModelActionNameTextJavaLangObjectNull = false;
            // viewModel.actionNameText
            androidx.databinding.ObservableField<java.lang.String> viewModelActionNameText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.norvolin.taskassistant.main.ui.InputViewModel viewModel = mViewModel;



            // The model is held here as an InputViewModel, so getActionNameText is resolved
            // through that type, and NumericInputViewModel must be assignable to it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActionNameText = viewModel.getActionNameText();

                viewModelActionNameTextJavaLangObjectNull = (viewModelActionNameText) != (null);
                if (viewModelActionNameTextJavaLangObjectNull) {




                    viewModelActionNameText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener unitandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for unit: its text goes into viewModel.measurementUnit, which is slot 4
        // with bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.measurementUnit.get()
            //         is viewModel.measurementUnit.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(unit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.measurementUnit != null
            boolean viewModelMeasurementUnitJavaLangObjectNull = false;
            // viewModel.measurementUnit
            androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementUnit = null;
            // viewModel
            com.norvolin.taskassistant.main.ui.NumericInputViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMeasurementUnit = viewModel.getMeasurementUnit();

                viewModelMeasurementUnitJavaLangObjectNull = (viewModelMeasurementUnit) != (null);
                if (viewModelMeasurementUnitJavaLangObjectNull) {




                    viewModelMeasurementUnit.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public NumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has twelve slots: 0 swipeContainer (the root), 1 measurementViewName, 2
        // measurementRangeText, 3 inputValue, 4 unit, 5 deviation, and then the id-mapped views in
        // slots 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observable slots: 0 deviation, 1 value, 2 actionNameText, 3 range and 4
        // measurementUnit. The first two view arguments are null, so deivationCameraIcon and
        // deivationCommentIcon hold null in this binding.
        super(bindingComponent, root, 5
            , null
            , null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.joanzapata.iconify.widget.IconButton) bindings[11]
            , (com.norvolin.taskassistant.utils.SwipeListenerFragment) bindings[0]
            , (com.norvolin.taskassistant.utils.AutoResizeTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.deviation.setTag(null);
        this.inputValue.setTag(null);
        this.measurementRangeText.setTag(null);
        this.measurementViewName.setTag(null);
        this.swipeContainer.setTag(null);
        this.unit.setTag(null);
        setRootTag(root);
        // Starts with a full pass. The full pass is the only time the inverse-binding text
        // watchers are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit and is part of every mask in executeBindings.
                // All six bound views are therefore rewritten and the watchers attached.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.norvolin.taskassistant.main.ui.NumericInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvolin.taskassistant.main.ui.NumericInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of each source mask (0x61, 0x62, 0x64, 0x68, 0x70), so swapping the
            // view model re-reads and re-registers all five sources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or
        // updateLiveDataRegistration. Slots 0 to 4 map to bits 0x1 to 0x10, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActionNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMeasurementUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeviation, int fieldId) {
        // LiveData updates and ObservableField.set both report field id 0. A true return makes the
        // base class request a rebind; other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // Bit 0x2 causes only inputValue to be rewritten on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionNameText, int fieldId) {
        // Bit 0x4 causes only measurementViewName to be rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRange(androidx.databinding.ObservableField<java.lang.String> ViewModelRange, int fieldId) {
        // Bit 0x8 causes only measurementRangeText to be rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementUnit, int fieldId) {
        // Bit 0x10 causes only unit to be rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed under the lock, so a change arriving mid-pass sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.norvolin.taskassistant.main.ui.NumericInputViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelMeasurementUnit = null;
        int deviationViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDeviationGetValue = null;
        java.lang.String viewModelMeasurementUnitGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDeviationGetValue1 = false;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField viewModelRange = null;
        androidx.lifecycle.LiveData viewModelDeviation = null;
        java.lang.String viewModelRangeGet = null;
        java.lang.String viewModelActionNameTextGet = null;
        androidx.databinding.ObservableField viewModelValue = null;
        androidx.databinding.ObservableField viewModelActionNameText = null;

        // Example: typing a digit sets only 0x2. Of the masks below, only 0x62 matches, so just
        // inputValue's source is re-read and written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means deviation changed, a new view model was set, or a full pass is running.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.deviation
                        viewModelDeviation = viewModel.getDeviation();
                    }
                // Observes the current deviation LiveData in slot 0 and replaces any earlier
                // registration. Its updates reach onFieldChange only while a lifecycle owner is
                // set on this binding.
                updateLiveDataRegistration(0, viewModelDeviation);


                // Both a null LiveData and a null value unbox to false through safeUnbox, so the
                // row then becomes INVISIBLE.
                if (viewModelDeviation != null) {
                    // read viewModel.deviation.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeviationGetValue = (java.lang.Boolean) viewModelDeviation.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviation.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDeviationGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelDeviationGetValue);
            if((dirtyFlags & 0x61L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelDeviationGetValue1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviation.getValue()) ? View.VISIBLE : View.INVISIBLE
                deviationViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviationGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x62 means value changed, a new view model was set, or a full pass is running.
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
                // Points slot 1 at the current field, or at nothing when it is null, so an old
                // view model's field no longer triggers rebinds.
                updateRegistration(1, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValueGet = (java.lang.String) viewModelValue.get();
                }
            }
            // The next three blocks repeat this pattern: 0x64 reads actionNameText into slot 2,
            // 0x68 reads range into slot 3, and 0x70 reads measurementUnit into slot 4.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.actionNameText
                        viewModelActionNameText = viewModel.getActionNameText();
                    }
                updateRegistration(2, viewModelActionNameText);


                if (viewModelActionNameText != null) {
                    // read viewModel.actionNameText.get()
                    viewModelActionNameTextGet = (java.lang.String) viewModelActionNameText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.range
                        viewModelRange = viewModel.getRange();
                    }
                updateRegistration(3, viewModelRange);


                if (viewModelRange != null) {
                    // read viewModel.range.get()
                    viewModelRangeGet = (java.lang.String) viewModelRange.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.measurementUnit
                        viewModelMeasurementUnit = viewModel.getMeasurementUnit();
                    }
                updateRegistration(4, viewModelMeasurementUnit);


                if (viewModelMeasurementUnit != null) {
                    // read viewModel.measurementUnit.get()
                    viewModelMeasurementUnitGet = (java.lang.String) viewModelMeasurementUnit.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

                // INVISIBLE rather than GONE keeps the deviation row's space in the layout when no
                // deviation is flagged.
                this.deviation.setVisibility(deviationViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null value shows as empty text. Because setText skips a write when the text is
            // already equal, the cursor is kept and the inverse listener does not fire again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputValue, viewModelValueGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the full-invalidation bit installs the watchers, so they are attached on a full
            // pass and not on every field change. Each call wires one inverse listener to its
            // view, with no before, on or after callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.measurementRangeText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, measurementRangeTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.measurementViewName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, measurementViewNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.unit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Example: range.set("10 to 20") sets 0x8. Only the 0x68 mask matches, so
            // measurementRangeText alone is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementRangeText, viewModelRangeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementViewName, viewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Writing unit's text also fires its watcher, which stores the same string back. The
            // equality check in setText ends that loop, as it does for the other views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unit, viewModelMeasurementUnitGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviation
        flag 1 (0x2L): viewModel.value
        flag 2 (0x4L): viewModel.actionNameText
        flag 3 (0x8L): viewModel.range
        flag 4 (0x10L): viewModel.measurementUnit
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviation.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviation.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
