/*
 * Binds an InputViewModel to a variant of the pass/fail layout, using the same view indices, flag
 * bits and single observable slot as PassFailFragmentBindingImpl. actionNameText flows into
 * measurementViewName, and text edited there is written back into the same field. State changes
 * only mark bits in mDirtyFlags and request a rebind, and executeBindings applies them later in
 * one pass. The text watcher is installed only when the full-invalidation bit is present.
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

public class PassFailFragmentBindingSw720dpImpl extends PassFailFragmentBinding {

    /**
     * Null means there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 2 to 8 hold views that have ids but no expressions. The bound root (index 0) and
        // name view (index 1) are filled from their layout tags instead.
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
     * 0x1 marks a changed actionNameText, 0x2 a new model and 0x4 a full invalidation. The initial
     * -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PassFailFragmentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds nine views: two bound plus the seven listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PassFailFragmentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // The single slot passed here must match localFieldId 0 in onFieldChange.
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
            // Full invalidation sets only 0x4. The text mask 0x7 includes it, and the watcher
            // block needs exactly this bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field is true only between a change and the next executeBindings, which zeroes
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the view model, and any other id is reported back as not set.
        if (1 == variableId) {
            setViewModel((InputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InputViewModel ViewModel) {
        // Storing the model and setting 0x2 makes the next pass read and register the new model's
        // actionNameText. With null, the text is cleared.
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
    /**
     * Only a whole-value change (fieldId 0) marks bit 0x1; returning true leads the base class to
     * request a rebind.
     */
    private boolean onChangeViewModelActionNameText(ObservableField<String> ViewModelActionNameText, int fieldId) {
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

        // The flags are copied and zeroed together under the lock, so a notification during the
        // update is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: the field fires, so dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero, the field is
        // re-read and re-registered and the text is rewritten, while 0x1 & 0x4 is 0, so the
        // watcher stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.actionNameText
                    ViewModelActionNameText = viewModel.getActionNameText();
                }
                // Registering null releases a previous model's field from slot 0.
                updateRegistration(0, ViewModelActionNameText);


                if (ViewModelActionNameText != null) {
                    // read viewModel.actionNameText.get()
                    viewModelActionNameTextGet = ViewModelActionNameText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText leaves the view untouched when the content already matches.
            TextViewBindingAdapter.setText(this.measurementViewName, viewModelActionNameTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher reads mViewModel on every edit, so attaching it once on full
            // invalidation still follows later model changes.
            TextViewBindingAdapter.setTextWatcher(this.measurementViewName, null, null, null, measurementViewNameandroidTextAttrChanged);
        }
    }
    /**
     * This listener is created before the constructor body runs. It writes the view's text into
     * actionNameText, which triggers slot 0 and bit 0x1. Without a model or field, the edit is
     * dropped.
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
