/*
 * Implements the string_fragment binding for the default layout variant, keeping the title label
 * in two-way sync with the view model's actionNameText field. Changes set bits in mDirtyFlags:
 * setViewModel sets 0x2, an edit to the observed field sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. After requestRebind, executeBindings takes and clears the flags and
 * reloads the label text. On a full invalidation it also installs a text watcher whose listener
 * writes label edits back into the field.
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

public class StringFragmentBindingImpl extends StringFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the array that
        // mapBindings fills. As the casts below show, slots 0 and 1 hold the root container and
        // the title label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.client_id_input_layout, 2);
        sViewsWithIds.put(R.id.string_text, 3);
        sViewsWithIds.put(R.id.input_ok, 4);
    }

    public StringFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StringFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , null
            , (com.joanzapata.iconify.widget.IconButton) bindings[4]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.norvolin.taskassistant.utils.SwipeListenerFragment) bindings[0]
            );
        this.stringTitleLabel.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 0x4. The 0x7 mask in executeBindings
                // includes that bit, so a full pass both reloads the text and installs the text
                // watcher.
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
        // 1 is the only variable id accepted, and its value must be an InputViewModel or the cast
        // throws ClassCastException. Any other id returns false and changes nothing.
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
            // Sets only flag 0x2, so the next pass re-reads the text from the new view model while
            // the watcher from the first pass stays attached.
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
        // Only fieldId 0 marks the text dirty; other ids return false and cause no rebind.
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
        // Flags are copied and zeroed under the lock, so a change that arrives while bindings run
        // sets a fresh bit and gets its own pass.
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
                // Moves observable slot 0 onto the current actionNameText, so its changes come
                // back through onFieldChange with localFieldId 0. With no view model this receives
                // null and nothing is observed.
                updateRegistration(0, viewModelActionNameText);


                if (viewModelActionNameText != null) {
                    // read viewModel.actionNameText.get()
                    viewModelActionNameTextGet = viewModelActionNameText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.stringTitleLabel, viewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full invalidation. The before, on and after callbacks are null,
            // so the inverse listener is the only hook and fires when the label text changes.
            TextViewBindingAdapter.setTextWatcher(this.stringTitleLabel, null, null, null, stringTitleLabelandroidTextAttrChanged);
        }
    }
    /**
     * Copies the label's current text into viewModel.actionNameText, and writes nothing when the
     * view model or its field is null. Setting the field can in turn mark flag 0x1 through
     * onFieldChange.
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
