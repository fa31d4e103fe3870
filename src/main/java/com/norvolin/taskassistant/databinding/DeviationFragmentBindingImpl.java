/*
 * Connects the deviation input layout to an InputViewModel so that the title text view shows the
 * view model's actionNameText and user edits flow back into that field. mDirtyFlags records
 * pending work: bit 0x1 when the observed field fires, 0x2 when a new view model is set, and 0x4
 * for a full refresh. executeBindings reads and clears those bits under the lock, rereads the
 * field and pushes its text into the label. The inverse listener is installed only on a
 * full-refresh pass; it reads the widget text and writes it into the same field, closing the
 * two-way loop.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvolin.taskassistant.R;

public class DeviationFragmentBindingImpl extends DeviationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array that the private constructor casts. Slots
        // 0 and 1 (the root scroll view and the title label) are not listed here, and the
        // constructor later clears the tags on those two views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picture_header, 2);
        sViewsWithIds.put(R.id.image_camera, 3);
        sViewsWithIds.put(R.id.image_text, 4);
        sViewsWithIds.put(R.id.image_area, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.comment_header, 7);
        sViewsWithIds.put(R.id.image_comment, 8);
        sViewsWithIds.put(R.id.comment_text, 9);
        sViewsWithIds.put(R.id.image_pen, 10);
        sViewsWithIds.put(R.id.comment_area, 11);
        sViewsWithIds.put(R.id.string_text, 12);
        sViewsWithIds.put(R.id.bottom, 13);
        sViewsWithIds.put(R.id.input_ok, 14);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener stringTitleLabelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actionNameText.get()
            //         is viewModel.actionNameText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stringTitleLabel);
            // localize variables for thread safety
            // viewModel.actionNameText
            androidx.databinding.ObservableField<java.lang.String> viewModelActionNameText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.norvolin.taskassistant.main.ui.InputViewModel viewModel = mViewModel;



            // Each step checks for null, so with no view model, or a view model whose
            // actionNameText is null, the edited text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActionNameText = viewModel.getActionNameText();

                if (viewModelActionNameText != null) {
                    viewModelActionNameText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;
    public DeviationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, covering slots 0 through 14 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeviationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; slot 0 is the actionNameText
        // ObservableField registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.joanzapata.iconify.widget.IconButton) bindings[14]
            , (com.norvolin.taskassistant.utils.SquareImage) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.scrollView1.setTag(null);
        this.stringTitleLabel.setTag(null);
        setRootTag(root);
        // Setting the full-refresh bit makes the first executeBindings both set the label text and
        // attach the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because it falls inside the 0x7
                // mask that triggers the reread and setText in executeBindings.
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

    /**
     * Returns true only for variable id 1 (viewModel); any other id leaves all state untouched and
     * returns false. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.norvolin.taskassistant.main.ui.InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvolin.taskassistant.main.ui.InputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread actionNameText from the new view model. Bit 0x4
            // is not set, so the watcher is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the actionNameText field; any other id reports no change.
                return onChangeViewModelActionNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionNameText, int fieldId) {
        // 0 stands for any property of the observed field
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the field's value as changed, and returning true tells the
                    // caller to schedule a rebind.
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
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionNameTextGet = null;
        com.norvolin.taskassistant.main.ui.InputViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelActionNameText = null;

        // Any of bits 0x1, 0x2 or 0x4 forces a reread. For example, after setViewModel, dirtyFlags
        // 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.actionNameText
                    viewModelActionNameText = viewModel.getActionNameText();
                }
                // Points observer slot 0 at the current field, or at null when there is none, so
                // that change events from an earlier view model's field no longer mark this
                // binding dirty.
                updateRegistration(0, viewModelActionNameText);


                if (viewModelActionNameText != null) {
                    // read viewModel.actionNameText.get()
                    viewModelActionNameTextGet = viewModelActionNameText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or its field is null, the label receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stringTitleLabel, viewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full-refresh pass attaches the inverse listener, so it is installed once
            // rather than on every field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stringTitleLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stringTitleLabelandroidTextAttrChanged);
        }
    }

}
