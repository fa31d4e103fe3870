/*
 * Binds a NumericInputViewModel to the numeric-entry layout. It mirrors five observable view-model
 * values, a deviation flag and four strings, into the deviation view's visibility and four text
 * views, and it pushes text edited in those views back into the matching fields. Every change path
 * (a new view model, a firing observable, or a full invalidation) only sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Each observable is registered in a numbered slot from 0 to 4, and
 * onFieldChange uses that slot number to pick the bit to set.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.main.ui.NumericInputViewModel;
import com.norvolin.taskassistant.utils.AutoResizeTextView;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

public class NumberFragmentBindingSw720dpImpl extends NumberFragmentBinding {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions take bindings indices 6 to 11. Indices 0
        // to 5 are the bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.measurement_header, 6);
        sViewsWithIds.put(R.id.measurement_range_icon, 7);
        sViewsWithIds.put(R.id.input_area, 8);
        sViewsWithIds.put(R.id.deivation_comment_icon, 9);
        sViewsWithIds.put(R.id.deivation_camera_icon, 10);
        sViewsWithIds.put(R.id.ok_btn, 11);
    }

    /**
     * Bits are 0x1 deviation, 0x2 value, 0x4 actionNameText, 0x8 range, 0x10 measurementUnit, 0x20
     * a new view model and 0x40 full invalidation. The field starts at -1 until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public NumberFragmentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the bindings array size: six bound views plus the six id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NumberFragmentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange. The
        // two null arguments fill view slots that have no index in this layout's bindings array.
        super(bindingComponent, root, 5
                , (ImageView) bindings[10], (ImageView) bindings[9], (LinearLayout) bindings[5], null, null
                , (LinearLayout) bindings[8], (EditText) bindings[3], (LinearLayout) bindings[6], (ImageView) bindings[7]
                , (TextView) bindings[2], (TextView) bindings[1], (IconButton) bindings[11], (SwipeListenerFragment) bindings[0]
                , (AutoResizeTextView) bindings[4]);
        // mapBindings located these views by their tags. Clearing the tags leaves the views
        // untagged once the array has been built.
        this.deviation.setTag(null);
        this.inputValue.setTag(null);
        this.measurementRangeText.setTag(null);
        this.measurementViewName.setTag(null);
        this.swipeContainer.setTag(null);
        this.unit.setTag(null);
        // setRootTag attaches this binding to the root view, so DataBindingUtil lookups on that
        // view return it.
        setRootTag(root);
        // Schedules the first full pass. Until executeBindings runs, no text, visibility or text
        // watcher has been applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here. Every refresh mask in executeBindings includes
            // 0x40, and 0x40 is the only bit that installs the text watchers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field is nonzero only between a change notification and the next
            // executeBindings, which resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted. Any other id returns false without touching
        // state, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setViewModel((NumericInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NumericInputViewModel ViewModel) {
        // Bit 0x20 is in every read mask, so all five observables are re-read and re-registered
        // from the new model. A null model clears every text view and hides the deviation view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property id 1, the view model, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so these cases must stay in step with
        // those calls. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviation((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelValue((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelActionNameText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRange((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMeasurementUnit((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviation(MutableLiveData<Boolean> ViewModelDeviation, int fieldId) {
        // fieldId 0 means the whole observable changed, as happens on a new LiveData value.
        // Returning true makes the base class request a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(ObservableField<String> ViewModelValue, int fieldId) {
        // Same rule as the deviation handler. Bit 0x2 drives the inputValue text block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionNameText(ObservableField<String> ViewModelActionNameText, int fieldId) {
        // Same rule as the deviation handler. Bit 0x4 drives the measurementViewName text block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRange(ObservableField<String> ViewModelRange, int fieldId) {
        // Same rule as the deviation handler. Bit 0x8 drives the measurementRangeText block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementUnit(ObservableField<String> ViewModelMeasurementUnit, int fieldId) {
        // Same rule as the deviation handler. Bit 0x10 drives the unit text block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The defaults are null, false and 0, so a missing model or observable leaves the texts
        // set to null and treats deviation as false.
        long dirtyFlags = 0;
        int deviationViewModelDeviationViewVISIBLEViewModelDeviationVIEWINVISIBLE = 0;
        boolean deviationViewModelDeviationGetValue = false;
        java.lang.String inputValueGet = null;
        java.lang.String measurementViewNameActionNameTextGet = null;
        java.lang.String measurementRangeTextRangeGet = null;
        com.norvolin.taskassistant.main.ui.NumericInputViewModel viewModel = mViewModel;
        java.lang.String unitMeasurementUnitGet = null;
        ObservableField<java.lang.String> ViewModelValue = null;
        ObservableField<java.lang.String> ViewModelActionNameText = null;
        LiveData<java.lang.Boolean> ViewModelDeviation = null;
        ObservableField<java.lang.String> ViewModelRange = null;
        java.lang.Boolean deviation = null;
        ObservableField<java.lang.String> ViewModelMeasurementUnit = null;

        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7f is the union of all seven change bits. All reads happen first, then the writes
        // below run under their own masks.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is 0x40 | 0x20 | 0x1. Example: only the value changes, so dirtyFlags is
                // 0x2. Since 0x2 & 0x61 is 0, this block is skipped, while the value block (mask
                // 0x62) runs.
                if((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviation
                        ViewModelDeviation = viewModel.getDeviation();
                    }
                    // Registration runs even when the LiveData is null. This stops slot 0 from
                    // still observing a previous model's LiveData.
                    updateLiveDataRegistration(0, ViewModelDeviation);


                    if (ViewModelDeviation != null) {
                        // read viewModel.deviation.getValue()
                        deviation = ViewModelDeviation.getValue();
                    }

                    // A null LiveData value stays false; copying only non-null values avoids
                    // unboxing null.
                    if(deviation != null) {
                        deviationViewModelDeviationGetValue = deviation;
                    }
                    // 0x100 records a true deviation and 0x80 a false one. Both bits live only in
                    // this local copy.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(deviationViewModelDeviationGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviation.getValue()) ? View.VISIBLE : View.INVISIBLE
                    deviationViewModelDeviationViewVISIBLEViewModelDeviationVIEWINVISIBLE = ((deviationViewModelDeviationGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
                }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        ViewModelValue = viewModel.getValue();
                    }
                    // Slot 1 is re-pointed at the current value field, or at nothing when the
                    // model or field is null.
                    updateRegistration(1, ViewModelValue);


                    if (ViewModelValue != null) {
                        // read viewModel.value.get()
                        inputValueGet = ViewModelValue.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionNameText
                        ViewModelActionNameText = viewModel.getActionNameText();
                    }
                    updateRegistration(2, ViewModelActionNameText);


                    if (ViewModelActionNameText != null) {
                        // read viewModel.actionNameText.get()
                        measurementViewNameActionNameTextGet = ViewModelActionNameText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.range
                        ViewModelRange = viewModel.getRange();
                    }
                    updateRegistration(3, ViewModelRange);


                    if (ViewModelRange != null) {
                        // read viewModel.range.get()
                        measurementRangeTextRangeGet = ViewModelRange.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measurementUnit
                        ViewModelMeasurementUnit = viewModel.getMeasurementUnit();
                    }
                    updateRegistration(4, ViewModelMeasurementUnit);


                    if (ViewModelMeasurementUnit != null) {
                        // read viewModel.measurementUnit.get()
                        unitMeasurementUnitGet = ViewModelMeasurementUnit.get();
                    }
            }
        }
        // Writes use the values read above and run only for blocks whose bits were set. INVISIBLE
        // keeps the deviation view's space in the layout when the flag is false or null.
        if ((dirtyFlags & 0x61L) != 0) {

            this.deviation.setVisibility(((deviationViewModelDeviationViewVISIBLEViewModelDeviationVIEWINVISIBLE)));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its content is unchanged.
            // This keeps a value written back from the EditText from resetting the text being
            // typed.
            TextViewBindingAdapter.setText(this.inputValue, inputValueGet);
        }
        // Watchers are attached only on a full invalidation, not on setViewModel. The listeners
        // read mViewModel each time they fire, so they follow a replaced model without being
        // reattached.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputValue, null, null, null, inputValueandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.measurementRangeText, null, null, null, measurementRangeTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.measurementViewName, null, null, null, measurementViewNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.unit, null, null, null, unitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.measurementRangeText, measurementRangeTextRangeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.measurementViewName, measurementViewNameActionNameTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.unit, unitMeasurementUnitGet);
        }
    }
    /**
     * Field initializers run right after the super constructor and before the constructor body, so
     * this listener already exists when invalidateAll schedules the first pass. Each edit copies
     * the EditText's text into viewModel.value. That set fires slot 1, sets bit 0x2 and leads to a
     * rebind whose setText sees equal text. With no model or no field, the edit is not stored.
     */
    private InverseBindingListener inputValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of viewModel.value.get()
                //         is viewModel.value.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputValue);
                // viewModel
                com.norvolin.taskassistant.main.ui.NumericInputViewModel viewModel = mViewModel;
                // viewModel.value
                ObservableField<java.lang.String> ViewModelValue = null;
                // viewModel.value != null
                boolean ViewModelValueJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.value
                    ViewModelValue = viewModel.getValue();
                    // read viewModel.value != null
                    ViewModelValueJavaLangObjectNull = (ViewModelValue) != (null);
                    if (ViewModelValueJavaLangObjectNull) {


                        // read viewModel.value.set((String) callbackArg_0)
                        ViewModelValue.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    /**
     * Same pattern for the range text view: its text goes into viewModel.range, whose change comes
     * back through slot 3 as bit 0x8.
     */
    private InverseBindingListener measurementRangeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of viewModel.range.get()
                //         is viewModel.range.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(measurementRangeText);
                // viewModel
                com.norvolin.taskassistant.main.ui.NumericInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.range
                ObservableField<java.lang.String> ViewModelRange = null;
                // viewModel.range != null
                boolean ViewModelRangeJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.range
                    ViewModelRange = viewModel.getRange();
                    // read viewModel.range != null
                    ViewModelRangeJavaLangObjectNull = (ViewModelRange) != (null);
                    if (ViewModelRangeJavaLangObjectNull) {


                        // read viewModel.range.set((String) callbackArg_0)
                        ViewModelRange.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    /**
     * Copies measurementViewName's text into actionNameText, which returns through slot 2 as bit
     * 0x4. The model is read through the InputViewModel type, which declares getActionNameText.
     */
    private InverseBindingListener measurementViewNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of viewModel.actionNameText.get()
                //         is viewModel.actionNameText.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(measurementViewName);
                // viewModel.actionNameText != null
                boolean ViewModelActionNameTextJavaLangObjectNull = false;
                // viewModel.actionNameText
                ObservableField<java.lang.String> ViewModelActionNameText = null;
                // viewModel
                InputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.actionNameText
                    ViewModelActionNameText = viewModel.getActionNameText();
                    // read viewModel.actionNameText != null
                    ViewModelActionNameTextJavaLangObjectNull = (ViewModelActionNameText) != (null);
                    if (ViewModelActionNameTextJavaLangObjectNull) {


                        // read viewModel.actionNameText.set((String) callbackArg_0)
                        ViewModelActionNameText.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    /**
     * Copies the unit view's text into measurementUnit, which returns through slot 4 as bit 0x10.
     */
    private InverseBindingListener unitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Inverse of viewModel.measurementUnit.get()
                //         is viewModel.measurementUnit.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(unit);
                // viewModel.measurementUnit != null
                boolean ViewModelMeasurementUnitJavaLangObjectNull = false;
                // viewModel
                com.norvolin.taskassistant.main.ui.NumericInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.measurementUnit
                ObservableField<java.lang.String> ViewModelMeasurementUnit = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.measurementUnit
                    ViewModelMeasurementUnit = viewModel.getMeasurementUnit();
                    // read viewModel.measurementUnit != null
                    ViewModelMeasurementUnitJavaLangObjectNull = (ViewModelMeasurementUnit) != (null);
                    if (ViewModelMeasurementUnitJavaLangObjectNull) {


                        // read viewModel.measurementUnit.set((String) callbackArg_0)
                        ViewModelMeasurementUnit.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
}
