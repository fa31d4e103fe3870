/*
 * Binds a NumericInputViewModel to a probe-temperature layout. It keeps the deviation view's
 * visibility and four text views in step with the model, and it writes user edits of those four
 * texts back into the model's ObservableFields. Model changes arrive through onFieldChange, which
 * sets a bit in mDirtyFlags; setViewModel and invalidateAll set bits of their own. executeBindings
 * later takes and clears those bits, then refreshes only the views whose bits were set. Edits flow
 * the other way through four InverseBindingListeners, which setTextWatcher attaches during a full
 * binding pass. After construction, every access to mDirtyFlags holds the instance lock.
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
 * Fills the view fields declared by ProbeTemperatureFragmentBinding and drives them from the
 * model's deviation, value, actionNameText, range and measurementUnit.
 */
public class ProbeTemperatureFragmentBindingImpl extends ProbeTemperatureFragmentBinding {

    /**
     * The layout includes no nested layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to a slot in the bindings array, 6 through 13. Slots 0 to 5 hold
     * the views found through their binding tags, which are the ones this class updates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.measurement_header, 6);
        sViewsWithIds.put(R.id.measurement_range_icon, 7);
        sViewsWithIds.put(R.id.measurements_from_probe, 8);
        sViewsWithIds.put(R.id.unit2, 9);
        sViewsWithIds.put(R.id.deviation_comment_icon, 10);
        sViewsWithIds.put(R.id.deviation_camera_icon, 11);
        sViewsWithIds.put(R.id.bottom, 12);
        sViewsWithIds.put(R.id.measurement_probe_btn, 13);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener measurementRangeTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when measurementRangeText's text changes, once setTextWatcher has attached this
        // listener, and copies the text into the model's range field.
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



            // If there is no view model or its range field is null, the edit is dropped without an
            // error; mViewModel is read once into a local, so one model is used for the whole
            // check.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRange = viewModel.getRange();

                viewModelRangeJavaLangObjectNull = (viewModelRange) != (null);
                if (viewModelRangeJavaLangObjectNull) {




                    // Setting the field comes back through onFieldChange as dirty bit 0x8, and the
                    // next pass writes the same text to the view; TextViewBindingAdapter.setText
                    // leaves a view alone when its text already matches, so the round trip stops
                    // there.
                    viewModelRange.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries edits of measurementTempResultLabel into the model's value field; the return trip
     * marks dirty bit 0x2.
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




                    // With a null model or a null value field, nothing is written and the typed
                    // text stays only in the view.
                    viewModelValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries edits of measurementViewName into actionNameText, read through the model's
     * InputViewModel type; the return trip marks bit 0x4.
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
     * Carries edits of unit into measurementUnit; the return trip marks bit 0x10.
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
     * Bits of pending work: 0x1 deviation, 0x2 value, 0x4 actionNameText, 0x8 range, 0x10
     * measurementUnit, 0x20 new view model, 0x40 full rebind. The initial -1 sets every bit, and
     * the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a 14-slot array holding the six tagged views and the
     * eight ids from sViewsWithIds.
     */
    public ProbeTemperatureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProbeTemperatureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed model fields and matches registration slots 0 to 4 used
        // in executeBindings and onFieldChange. Both null arguments leave the matching superclass
        // view fields null in this binding, while the ImageViews at slots 11 and 10 fill the
        // positions after deviation.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[12]
            , null
            , null
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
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
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry them.
        this.deviation.setTag(null);
        this.measurementRangeText.setTag(null);
        this.measurementTempResultLabel.setTag(null);
        this.measurementViewName.setTag(null);
        this.swipeContainer.setTag(null);
        this.unit.setTag(null);
        // Ties the root view to this binding, so DataBindingUtil.getBinding can find the binding
        // from the root.
        setRootTag(root);
        // Schedules the first full pass, which attaches the text watchers and reads every model
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 alone is enough because every refresh mask in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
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
        // The model is stored before the dirty bit is set, so the pass scheduled below reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model makes all
            // five fields be re-read and re-registered. The watchers, gated on 0x40 alone, are not
            // reattached; they read mViewModel at each edit and so reach the new model anyway.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the variable with id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the registration calls in executeBindings: 0
        // deviation, 1 value, 2 actionNameText, 3 range, 4 measurementUnit. Returning true makes
        // the base class schedule a rebind, and any other slot returns false.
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
        // fieldId 0 means the whole object changed, which is how LiveData updates arrive; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // ObservableField.set reports fieldId 0, so each set of value marks 0x2.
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updated sets a fresh bit and gets a pass of its own instead of being wiped.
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

        // 0x7f covers all seven tracked bits, and each block below ORs its own field bit with 0x20
        // and 0x40. For example, after only range.set the flags are 0x8: 0x8 & 0x68 is nonzero,
        // but 0x8 & 0x61 is zero, so only the range block runs and only measurementRangeText is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40, 0x20 and the deviation bit 0x1.
            if ((dirtyFlags & 0x61L) != 0) {
                // currentViewModel.deviation
                LiveData<Boolean> currentViewModelDeviation = null;
                // currentViewModel.deviation.getValue()
                Boolean currentViewModelDeviationGetValue1 = null;

                if (currentViewModel != null) {
                    // read currentViewModel.deviation
                    currentViewModelDeviation = currentViewModel.getDeviation();
                }
                // Registers slot 0 on the current LiveData, or clears it when that is null, so no
                // listener stays on a former model's LiveData.
                updateLiveDataRegistration(0, currentViewModelDeviation);

                if (currentViewModelDeviation != null) {
                    // read currentViewModel.deviation.getValue()
                    currentViewModelDeviationGetValue1 = currentViewModelDeviation.getValue();
                }

                    // read ViewDataBinding.safeUnbox(currentViewModel.deviation.getValue())
                    boolean currentViewModelDeviationGetValue = ViewDataBinding.safeUnbox(currentViewModelDeviationGetValue1);
                // Marks in the local copy which visibility branch was chosen, 0x100 for true and
                // 0x80 for false; mDirtyFlags itself is unchanged.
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
                // Moves the slot-1 listener to the current value field, or drops it when the model
                // or field is null, in which case the text set below is null.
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
                // Same registration pattern for actionNameText in slot 2.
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
                // Slot 3 follows range in the same way.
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
                // Slot 4 follows measurementUnit.
                updateRegistration(4, currentViewModelMeasurementUnit);

                if (currentViewModelMeasurementUnit != null) {
                    // read currentViewModel.measurementUnit.get
                    currentViewModelMeasurementUnitGet = currentViewModelMeasurementUnit.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // safeUnbox turns a null Boolean into false, so with no model, no LiveData or no value
            // yet the view becomes INVISIBLE and keeps its layout space.
            this.deviation.setVisibility(currentViewModelDeviationGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementRangeText, currentViewModelRangeGet);
        }
        // Watchers are attached only on a full rebind (0x40), which the constructor's
        // invalidateAll sets, so each view gets its listener on the first pass.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.measurementRangeText, null, null, null, measurementRangeTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.measurementTempResultLabel, null, null, null, measurementTempResultLabelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.measurementViewName, null, null, null, measurementViewNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.unit, null, null, null, unitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The value text is written only when 0x62 bits were set, and a null field or model
            // writes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementTempResultLabel, currentViewModelValueGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurementViewName, currentViewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // measurementUnit's text goes to unit under mask 0x70, the last of the five field
            // updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unit, currentViewModelMeasurementUnitGet);
        }
    }
}
