/*
 * Binds an InputViewModel to the pass/fail layout in both directions for a single value:
 * actionNameText is shown in measurementViewName, and edits to that text are written back into the
 * field. Changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears the bits, re-reads the field and re-registers it in slot 0. The text watcher is
 * attached only on a full invalidation, while the listener looks up the current view model each
 * time it fires.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.utils.SwipeListenerFragment;

public class PassFailFragmentBindingImpl extends PassFailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take bindings indices 2 to 8. Index 0 is the root container and index 1
        // the bound name view, which is why only those two get their tags cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.measurement_header, 2);
        sViewsWithIds.put(R.id.pass_button, 3);
        sViewsWithIds.put(R.id.img1, 4);
        sViewsWithIds.put(R.id.textView1, 5);
        sViewsWithIds.put(R.id.fail_button, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.textView2, 8);
    }

    /**
     * Bits are 0x1 actionNameText changed, 0x2 new view model and 0x4 full invalidation. The field
     * starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PassFailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the two bound views plus the seven id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PassFailFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // One observable slot, matching case 0 in onFieldChange and updateRegistration(0, ...) in
        // executeBindings.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6], (ImageView) bindings[7], (ImageView) bindings[4], (LinearLayout) bindings[2]
                , (TextView) bindings[1], (LinearLayout) bindings[3], (SwipeListenerFragment) bindings[0]
                , (TextView) bindings[5], (TextView) bindings[8]);
        this.measurementViewName.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough: it falls under the 0x7 text mask and is the only bit that
            // installs the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((InputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InputViewModel ViewModel) {
        // A null model clears the name text on the next pass and drops the old field's
        // registration.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionNameText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionNameText(ObservableField<String> ViewModelActionNameText, int fieldId) {
        // fieldId 0 means the field's value was replaced. Returning true makes the base class
        // request a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelActionNameTextGet = null;
        com.norvolin.taskassistant.main.ui.InputViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> ViewModelActionNameText = null;

        // Snapshot and clear under the lock, so a change arriving during the update is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Any of the three bits re-reads the field. Example: after setViewModel, dirtyFlags is
        // 0x2. Since 0x2 & 0x7 is nonzero, the new model's field is read and registered, but 0x2 &
        // 0x4 is 0, so the watcher is not reattached.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.actionNameText
                    ViewModelActionNameText = viewModel.getActionNameText();
                }
                // Called even with null, so a previous model's field stops being observed.
                updateRegistration(0, ViewModelActionNameText);


                if (ViewModelActionNameText != null) {
                    // read viewModel.actionNameText.get()
                    viewModelActionNameTextGet = ViewModelActionNameText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText skips unchanged content, so text written back by the listener below does not
            // reset the view.
            TextViewBindingAdapter.setText(this.measurementViewName, viewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.measurementViewName, null, null, null, measurementViewNameandroidTextAttrChanged);
        }
    }
    /**
     * Initialized before the constructor body runs, so it exists for the first pass. It copies the
     * view's text into actionNameText only when both the model and the field are non-null;
     * otherwise the edit is not stored. The set fires slot 0 and sets bit 0x1.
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
                com.norvolin.taskassistant.main.ui.InputViewModel viewModel = mViewModel;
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
}
