/*
 * Keeps the date-selection screen's three text views (measurementViewName, dateTextView and
 * timeTextView) in two-way sync with the actionNameText, selectedDateText and selectedTimeText
 * observable fields of a DateTimeInputViewModel. Changes are recorded as bits in mDirtyFlags.
 * setViewModel, invalidateAll and the onChange... handlers set bits and request a rebind, and
 * executeBindings later consumes those bits, re-registers observers and pushes the current values
 * into the views. In the other direction, three InverseBindingListener instances, attached as text
 * watchers on a full rebind, copy edited view text back into the matching field. Every read or
 * write of the flags synchronizes on the binding itself.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.DateTimeInputViewModel;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public class DateSelectFragmentBindingImpl extends DateSelectFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 4 to 8 are views found by resource id, while indices 0 to 3 hold the root and
        // the three bound text views, which gives the total of 9 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_selection, 4);
        sViewsWithIds.put(R.id.date_button, 5);
        sViewsWithIds.put(R.id.time_selection, 6);
        sViewsWithIds.put(R.id.time_button, 7);
        sViewsWithIds.put(R.id.dateOkButton, 8);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener dateTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedDateText.get()
            //         is viewModel.selectedDateText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(dateTextView);
            // localize variables for thread safety
            // viewModel.selectedDateText != null
            boolean viewModelSelectedDateTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedDateText
            androidx.databinding.ObservableField<java.lang.String> viewModelSelectedDateText = null;
            // viewModel
            DateTimeInputViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedDateText = viewModel.getSelectedDateText();

                viewModelSelectedDateTextJavaLangObjectNull = (viewModelSelectedDateText) != (null);
                if (viewModelSelectedDateTextJavaLangObjectNull) {




                    viewModelSelectedDateText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for measurementViewName into actionNameText, whose change later sets bit
     * 0x1. The local is typed as InputViewModel because getActionNameText is reached through that
     * type.
     */
    private InverseBindingListener measurementViewNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionNameText.get()
            //         is viewModel.actionNameText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(measurementViewName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.actionNameText != null
            boolean viewModelActionNameTextJavaLangObjectNull = false;
            // viewModel.actionNameText
            androidx.databinding.ObservableField<java.lang.String> viewModelActionNameText = null;
            // viewModel
            InputViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActionNameText = viewModel.getActionNameText();

                viewModelActionNameTextJavaLangObjectNull = (viewModelActionNameText) != (null);
                if (viewModelActionNameTextJavaLangObjectNull) {




                    viewModelActionNameText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for timeTextView into selectedTimeText, which leads to bit 0x2 on the next change
     * callback.
     */
    private InverseBindingListener timeTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedTimeText.get()
            //         is viewModel.selectedTimeText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(timeTextView);
            // localize variables for thread safety
            // viewModel.selectedTimeText != null
            boolean viewModelSelectedTimeTextJavaLangObjectNull = false;
            // viewModel.selectedTimeText
            androidx.databinding.ObservableField<java.lang.String> viewModelSelectedTimeText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DateTimeInputViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedTimeText = viewModel.getSelectedTimeText();

                viewModelSelectedTimeTextJavaLangObjectNull = (viewModelSelectedTimeText) != (null);
                if (viewModelSelectedTimeTextJavaLangObjectNull) {




                    viewModelSelectedTimeText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // status bit map
    private long mDirtyFlags = -1L;

    public DateSelectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * 3 is the number of observable fields this binding can watch, matching registration ids 0 to
     * 2 in executeBindings. The two null arguments are view slots with no view in this layout,
     * where the sw720dp binding passes its bottom and measurement_header views, so those base
     * fields are null here.
     */
    private DateSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , null
            , (android.widget.ImageView) bindings[5]
            , (com.joanzapata.iconify.widget.IconButton) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.TextView) bindings[1]
            , (com.norvolin.taskassistant.utils.SwipeListenerFragment) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, then tags the root so the
        // binding can be looked up from it.
        this.dateTextView.setTag(null);
        this.measurementViewName.setTag(null);
        this.swipeContainer.setTag(null);
        this.timeTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, and until it runs the views show only their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind everything, and every mask in executeBindings contains it.
                // Assigning instead of OR-ing loses nothing, because 0x10 already covers bits 0x1
                // to 0x8.
                mDirtyFlags = 0x10L;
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

    /**
     * Only id 1, the viewModel variable, is accepted and any other id returns false. An object of
     * the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((DateTimeInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 matches all three field masks (0x19, 0x1a, 0x1c), so the next pass rereads and
     * re-registers every field of the new model but leaves the text watchers alone. Passing null
     * clears all three texts and unregisters the old fields.
     */
    public void setViewModel(@Nullable DateTimeInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for actionNameText, 1 for
        // selectedTimeText, 2 for selectedDateText. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionNameText, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change. Any other id
        // leaves the flags unchanged and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel
        DateTimeInputViewModel currentViewModel = mViewModel;
        // read viewModel.actionNameText.get()
        java.lang.String viewModelActionNameTextGet = null;
        // read viewModel.selectedTimeText.get()
        java.lang.String viewModelSelectedTimeTextGet = null;
        // read viewModel.selectedDateText.get()
        java.lang.String viewModelSelectedDateTextGet = null;

        // Example: after only selectedTimeText.set, dirtyFlags is 0x2. Then 0x2 & 0x19 and 0x2 &
        // 0x1c are 0 while 0x2 & 0x1a is 0x2, so only the time field is reread and only
        // timeTextView is updated.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.actionNameText
                androidx.databinding.ObservableField<java.lang.String> viewModelActionNameText = null;
                if (currentViewModel != null) {
                    viewModelActionNameText = currentViewModel.getActionNameText();
                }
                // Moves observer id 0 onto the current field. A null field only drops the old
                // registration, so fields of a replaced model stop triggering rebinds.
                updateRegistration(0, viewModelActionNameText);

                if (viewModelActionNameText != null) {
                    viewModelActionNameTextGet = viewModelActionNameText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.selectedTimeText
                androidx.databinding.ObservableField<java.lang.String> viewModelSelectedTimeText = null;
                if (currentViewModel != null) {
                    viewModelSelectedTimeText = currentViewModel.getSelectedTimeText();
                }
                updateRegistration(1, viewModelSelectedTimeText);

                if (viewModelSelectedTimeText != null) {
                    viewModelSelectedTimeTextGet = viewModelSelectedTimeText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.selectedDateText
                androidx.databinding.ObservableField<java.lang.String> viewModelSelectedDateText = null;
                if (currentViewModel != null) {
                    viewModelSelectedDateText = currentViewModel.getSelectedDateText();
                }
                updateRegistration(2, viewModelSelectedDateText);

                if (viewModelSelectedDateText != null) {
                    viewModelSelectedDateTextGet = viewModelSelectedDateText.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.dateTextView, viewModelSelectedDateTextGet);
        }
        // Watchers are installed only on a full invalidation and not on a model change, because
        // each listener reads mViewModel at the moment it is called.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.dateTextView, null, null, null, dateTextViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.measurementViewName, null, null, null, measurementViewNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.timeTextView, null, null, null, timeTextViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.measurementViewName, viewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.timeTextView, viewModelSelectedTimeTextGet);
        }
    }
}
