/*
 * Implements the string_fragment binding for the sw720dp layout variant, syncing the title label
 * both ways with the view model's actionNameText field. It differs from the default variant only
 * in the views it maps: the info area and value layout are present, and the client-id layout is
 * passed as null. Dirty bits 0x1 (field changed), 0x2 (view model replaced) and 0x4 (full
 * invalidation) are set by onFieldChange, setViewModel and invalidateAll. executeBindings consumes
 * them in one pass after requestRebind.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public class StringFragmentBindingSw720dpImpl extends StringFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the ids of unbound views to slots 2 through 5 of the array that mapBindings fills.
        // Slot 0 is the root container and slot 1 the title label.
        sViewsWithIds.put(R.id.input_info_area, 2);
        sViewsWithIds.put(R.id.input_value_layout, 3);
        sViewsWithIds.put(R.id.string_text, 4);
        sViewsWithIds.put(R.id.input_ok, 5);
    }

    public StringFragmentBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, one more than the default variant, because this layout adds both
        // input_info_area and input_value_layout but has no client-id layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StringFragmentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , (android.widget.LinearLayout) bindings[2]
            , (com.joanzapata.iconify.widget.IconButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.norvolin.taskassistant.utils.SwipeListenerFragment) bindings[0]
            );
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first pass.
        this.stringTitleLabel.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves 0x4 as the only bit, which is enough because the 0x7
                // masks below include it. The first pass therefore both loads the text and
                // attaches the watcher.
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
        // Accepts only id 1 and casts its value to InputViewModel. For any other id it returns
        // false without touching state.
        if (1 == variableId) {
            setViewModel((com.norvolin.taskassistant.main.ui.InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks flag 0x2 so the next pass re-reads actionNameText from the new view model and
            // re-registers slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionNameText, int fieldId) {
        // Only fieldId 0 sets flag 0x1; other ids are ignored and return false.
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
        // Taking and zeroing the flags under the lock means an update that lands mid-pass sets new
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionNameTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActionNameText = null;
        com.norvolin.taskassistant.main.ui.InputViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.actionNameText
                    viewModelActionNameText = viewModel.getActionNameText();
                }
                // Points observable slot 0 at the current field, dropping any earlier one. When
                // there is no view model or field, the argument is null and nothing is observed.
                updateRegistration(0, viewModelActionNameText);


                if (viewModelActionNameText != null) {
                    // read viewModel.actionNameText.get()
                    viewModelActionNameTextGet = viewModelActionNameText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: after setViewModel, dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero the
            // label gets the new text, while 0x2 & 0x4 is zero so the watcher is not added again.
            TextViewBindingAdapter.setText(this.stringTitleLabel, viewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.stringTitleLabel, null, null, null, stringTitleLabelandroidTextAttrChanged);
        }
    }
    /**
     * Reads the label's text and stores it into actionNameText, skipping the write when the view
     * model or its field is null. It is called through the watcher attached on the first pass.
     */
    private InverseBindingListener stringTitleLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionNameText.get()
            //         is viewModel.actionNameText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(stringTitleLabel);
            // localize variables for thread safety
            // viewModel.actionNameText
            androidx.databinding.ObservableField<java.lang.String> viewModelActionNameText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.actionNameText != null
            boolean viewModelActionNameTextJavaLangObjectNull = false;
            // viewModel
            com.norvolin.taskassistant.main.ui.InputViewModel viewModel = mViewModel;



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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionNameText.get()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
