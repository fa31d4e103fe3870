/*
 * Binds a NumericInputViewModel to a probe-temperature layout. It shows or hides the deviation
 * view and keeps four text views equal to the model's string fields, and it pushes what users type
 * in those views back into the same fields. Model changes reach onFieldChange, which only sets a
 * bit in mDirtyFlags. setViewModel and invalidateAll add bits of their own, and executeBindings
 * later consumes the bits and updates just the matching views. The reverse path goes through four
 * InverseBindingListeners that a full pass attaches with setTextWatcher. After construction, every
 * access to mDirtyFlags holds the instance lock.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.main.ui.NumericInputViewModel;
import com.norvolin.taskassistant.utils.AutoResizeTextView;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

/**
 * Supplies the views that ProbeTemperatureFragmentBinding declares, then keeps them in step with
 * deviation, value, actionNameText, range and measurementUnit.
 */
public class ProbeTemperatureFragmentBindingSw720dpImpl extends ProbeTemperatureFragmentBinding {

    /**
     * No nested layouts are included, hence null for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each listed id a slot from 6 to 13 in the bindings array; slots 0 to 5 are the tagged
     * views whose content this class sets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.measurement_header, 6);
        sViewsWithIds.put(R.id.measurement_range_icon, 7);
        sViewsWithIds.put(R.id.measurements_from_probe, 8);
        sViewsWithIds.put(R.id.unit2, 9);
        sViewsWithIds.put(R.id.deivation_comment_icon, 10);
        sViewsWithIds.put(R.id.deivation_camera_icon, 11);
        sViewsWithIds.put(R.id.bottom, 12);
        sViewsWithIds.put(R.id.measurement_probe_btn, 13);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener measurementRangeTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of measurementRangeText after setTextWatcher attaches this
        // listener, storing the text in the model's range field.
        @Override
        public void onChange() {
            // Inverse of viewModel.range.b
            //         is viewModel.range.c((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(measurementRangeText);
            // localize variables for thread safety
            // viewModel.range
            androidx.databinding.ObservableField<String> viewModelRange = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            NumericInputViewModel viewModel = mViewModel;
            // viewModel.range != null
            boolean viewModelRangeJavaLangObjectNull = false;



            // A null model or a null range field means the edit is dropped and no exception is
            // raised; the single read of mViewModel into a local keeps one model for the whole
            // check.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRange = viewModel.getRange();

                viewModelRangeJavaLangObjectNull = (viewModelRange) != (null);
                if (viewModelRangeJavaLangObjectNull) {




                    // The set comes back through onFieldChange as bit 0x8, and the next pass
                    // writes the same text; TextViewBindingAdapter.setText skips a view whose text
                    // already matches, ending the loop.
                    viewModelRange.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes edits of measurementTempResultLabel into value, returning as dirty bit 0x2.
     */
    private InverseBindingListener measurementTempResultLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.value.b
            //         is viewModel.value.c((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(measurementTempResultLabel);
            // localize variables for thread safety
            // viewModel.value
            androidx.databinding.ObservableField<String> viewModelValue = null;
            // viewModel
            NumericInputViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.value != null
            boolean viewModelValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    // Nothing is stored without both a model and a value field, and the view then
                    // just keeps what was typed.
                    viewModelValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes edits of measurementViewName into actionNameText through the InputViewModel type,
     * returning as bit 0x4.
     */
    private InverseBindingListener measurementViewNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionNameText.b
            //         is viewModel.actionNameText.c((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(measurementViewName);
            // localize variables for thread safety
            // viewModel
            InputViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.actionNameText
            androidx.databinding.ObservableField<String> viewModelActionNameText1 = null;
            // viewModel.actionNameText != null
            boolean viewModelActionNameText1JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActionNameText1 = viewModel.getActionNameText();

                viewModelActionNameText1JavaLangObjectNull = (viewModelActionNameText1) != (null);
                if (viewModelActionNameText1JavaLangObjectNull) {




                    viewModelActionNameText1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes edits of unit into measurementUnit, returning as bit 0x10.
     */
    private InverseBindingListener unitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.measurementUnit.b
            //         is viewModel.measurementUnit.c((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(unit);
            // localize variables for thread safety
            // viewModel.measurementUnit
            androidx.databinding.ObservableField<String> viewModelMeasurementUnit = null;
            // viewModel
            NumericInputViewModel viewModel = mViewModel;
            // viewModel.measurementUnit != null
            boolean viewModelMeasurementUnitJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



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
    /**
     * Pending-work bits: 0x1 deviation, 0x2 value, 0x4 actionNameText, 0x8 range, 0x10
     * measurementUnit, 0x20 new model, 0x40 full rebind. The -1 start has all bits set until the
     * constructor's invalidateAll leaves only 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root into a 14-slot array made of the six tagged views plus the eight ids
     * in sViewsWithIds.
     */
    public ProbeTemperatureFragmentBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProbeTemperatureFragmentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed model fields, matching slots 0 to 4 of the registration
        // calls and onFieldChange. Here the ImageViews at slots 11 and 10 take the positions right
        // after the bottom layout, and the two positions after deviation get null, so those
        // superclass fields stay null.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[5]
            , null
            , null
            , (LinearLayout) bindings[6]
            , (IconButton) bindings[13]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (AutoResizeTextView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (SwipeListenerFragment) bindings[0]
            , (AutoResizeTextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Removes the tags that mapBindings relied on to find these views.
        this.deviation.setTag(null);
        this.measurementRangeText.setTag(null);
        this.measurementTempResultLabel.setTag(null);
        this.measurementViewName.setTag(null);
        this.swipeContainer.setTag(null);
        this.unit.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding can return it from
        // the root.
        setRootTag(root);
        // Queues the first full pass, which attaches the watchers and reads all five model fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x40 is part of every mask executeBindings
                // tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means changes have arrived since the last pass ran.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1 and returns false for anything else; a value of another type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.norvolin.taskassistant.main.ui.NumericInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvolin.taskassistant.main.ui.NumericInputViewModel ViewModel) {
        // The new model is in place before its bit is set, so the queued pass sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask includes 0x20, so a model swap re-reads and re-registers all five
            // fields. Watchers need 0x40 and are not attached again, but they look up mViewModel
            // on each edit, so edits still go to the new model.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registration calls in executeBindings: 0 deviation, 1 value, 2
        // actionNameText, 3 range, 4 measurementUnit. True asks the base class for a rebind, and
        // any other slot gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviation((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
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
    private boolean onChangeViewModelDeviation(androidx.lifecycle.MutableLiveData<Boolean> ViewModelDeviation, int fieldId) {
        // Only fieldId 0, a whole-object change as LiveData delivers it, marks the bit; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // ObservableField.set reports with fieldId 0, so every set of value lands here as 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRange(androidx.databinding.ObservableField<java.lang.String> ViewModelRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementUnit, int fieldId) {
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
        // The flags are read and zeroed together under the lock, so a change during the view
        // updates below leaves its own bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // currentViewModel.deviation.getValue() ? View.VISIBLE : View.INVISIBLE
        int currentViewModelDeviationGetValueViewVISIBLEViewINVISIBLE = 0;
        // field currentViewModel
        com.norvolin.taskassistant.main.ui.NumericInputViewModel currentViewModel = mViewModel;
        // currentViewModel.value.get
        java.lang.String currentViewModelValueGet = null;
        // currentViewModel.actionNameText.get
        java.lang.String currentViewModelActionNameTextGet = null;
        // currentViewModel.range.get
        java.lang.String currentViewModelRangeGet = null;
        // currentViewModel.measurementUnit.get
        java.lang.String currentViewModelMeasurementUnitGet = null;

        // 0x7f spans all seven bits, and each block ORs its field bit with 0x20 and 0x40. Worked
        // case: a new model gives 0x20, which overlaps 0x61, 0x62, 0x64, 0x68 and 0x70, so all
        // five blocks run, while 0x40 & 0x20 is zero, so the watchers are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines 0x40, 0x20 and deviation's 0x1.
            if ((dirtyFlags & 0x61L) != 0) {
                // currentViewModel.deviation
                LiveData<Boolean> currentViewModelDeviation = null;
                // currentViewModel.deviation.getValue()
                Boolean currentViewModelDeviationGetValue1 = null;

                if (currentViewModel != null) {
                    // read currentViewModel.deviation
                    currentViewModelDeviation = currentViewModel.getDeviation();
                }
                // Points slot 0 at the current LiveData, or at nothing when it is null, so
                // observation of an earlier model's LiveData ends.
                updateLiveDataRegistration(0, currentViewModelDeviation);

                if (currentViewModelDeviation != null) {
                    // read currentViewModel.deviation.getValue()
                    currentViewModelDeviationGetValue1 = currentViewModelDeviation.getValue();
                }

                    // read ViewDataBinding.safeUnbox(currentViewModel.deviation.getValue())
                    boolean currentViewModelDeviationGetValue = ViewDataBinding.safeUnbox(currentViewModelDeviationGetValue1);
                // Only the local copy records the chosen branch, 0x100 when true and 0x80 when
                // false; mDirtyFlags is not touched.
                if((dirtyFlags & 0x61L) != 0) {
                    if(currentViewModelDeviationGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(currentViewModel.deviation.getValue()) ? View.VISIBLE : View.INVISIBLE
                    currentViewModelDeviationGetValueViewVISIBLEViewINVISIBLE = ((currentViewModelDeviationGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // currentViewModel.value
                androidx.databinding.ObservableField<java.lang.String> currentViewModelValue = null;

                if (currentViewModel != null) {
                    // read currentViewModel.value
                    currentViewModelValue = currentViewModel.getValue();
                }
                // Slot 1 now follows the current value field, or nothing if it or the model is
                // null, which leaves the text below null.
                updateRegistration(1, currentViewModelValue);

                if (currentViewModelValue != null) {
                    // read currentViewModel.value.get
                    currentViewModelValueGet = currentViewModelValue.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // currentViewModel.actionNameText
                androidx.databinding.ObservableField<java.lang.String> currentViewModelActionNameText = null;

                if (currentViewModel != null) {
                    // read currentViewModel.actionNameText
                    currentViewModelActionNameText = currentViewModel.getActionNameText();
                }
                // actionNameText is tracked in slot 2 the same way.
                updateRegistration(2, currentViewModelActionNameText);

                if (currentViewModelActionNameText != null) {
                    // read currentViewModel.actionNameText.get
                    currentViewModelActionNameTextGet = currentViewModelActionNameText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // currentViewModel.range
                androidx.databinding.ObservableField<java.lang.String> currentViewModelRange = null;

                if (currentViewModel != null) {
                    // read currentViewModel.range
                    currentViewModelRange = currentViewModel.getRange();
                }
                // range is tracked in slot 3.
                updateRegistration(3, currentViewModelRange);

                if (currentViewModelRange != null) {
                    // read currentViewModel.range.get
                    currentViewModelRangeGet = currentViewModelRange.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // currentViewModel.measurementUnit
                androidx.databinding.ObservableField<java.lang.String> currentViewModelMeasurementUnit = null;

                if (currentViewModel != null) {
                    // read currentViewModel.measurementUnit
                    currentViewModelMeasurementUnit = currentViewModel.getMeasurementUnit();
                }
                // measurementUnit is tracked in slot 4.
                updateRegistration(4, currentViewModelMeasurementUnit);

                if (currentViewModelMeasurementUnit != null) {
                    // read currentViewModel.measurementUnit.get
                    currentViewModelMeasurementUnitGet = currentViewModelMeasurementUnit.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // safeUnbox yields false for a null Boolean, so a missing model, LiveData or value
            // makes the view INVISIBLE, which still takes layout space.
            this.deviation.setVisibility(currentViewModelDeviationGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementRangeText, currentViewModelRangeGet);
        }
        // Only a full rebind (0x40) attaches the watchers, and the constructor's invalidateAll
        // guarantees one such pass.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.measurementRangeText, null, null, null, measurementRangeTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.measurementTempResultLabel, null, null, null, measurementTempResultLabelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.measurementViewName, null, null, null, measurementViewNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.unit, null, null, null, unitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Written under mask 0x62; a missing field or model writes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementTempResultLabel, currentViewModelValueGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementViewName, currentViewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The unit text comes last, under mask 0x70.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unit, currentViewModelMeasurementUnitGet);
        }
    }
}
