/*
 * Keeps the batch title label and the view model's action-name text in step in both directions.
 * Each change sets a bit in mDirtyFlags: 1 when the observed ObservableField reports a change, 2
 * when setViewModel swaps the model, 4 when invalidateAll runs. Each of those paths requests a
 * rebind. executeBindings later takes and clears the flags, rereads the field and writes it into
 * the label, and the inverse listener copies label edits back into the field.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public class BatchFragmentBindingImpl extends BatchFragmentBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 the title label,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Installed on the label by executeBindings when bit 4 is set. Pushes the label's current text
     * into actionNameText only when both the model and that field are non-null, and otherwise
     * drops it.
     */
    private InverseBindingListener batchTitleLabelAttrChanged = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            String textLabel = TextViewBindingAdapter.getTextString(BatchFragmentBindingImpl.this.batchTitleLabel);
            InputViewModel inputViewModel = BatchFragmentBindingImpl.this.mViewModel;
            boolean z = true;
            if (inputViewModel != null) {
                ObservableField<String> actionNameText = inputViewModel.getActionNameText();
                if (actionNameText == null) {
                    z = false;
                }
                if (z) {
                    actionNameText.set(textLabel);
                }
            }
        }
    };
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.input_info_area, 2);
        sViewsWithIds.put(R.id.camera_button, 3);
        sViewsWithIds.put(R.id.batch_text, 4);
        sViewsWithIds.put(R.id.input_ok, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public BatchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the root, using the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BatchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field (count 1) is the ObservableField registered as id 0 in
        // executeBindings. The slot indexes here must match sViewsWithIds.
        super(bindingComponent, root, 1, (EditText) bindings[4], (TextView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[2], (IconButton) bindings[5]);
        // Marks everything dirty until invalidateAll, just below, replaces the value with bit 4.
        this.mDirtyFlags = -1;
        // Clears the binding tag left on the label by the layout once the label has been mapped.
        this.batchTitleLabel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits. Bit 4 alone still triggers
            // every update in executeBindings, because the mask there is 7.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the action-name field, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelActionNameText((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelActionNameText(ObservableField<String> viewModelActionNameText, int fieldId) {
        // Returning true tells the library to schedule a rebind. Other field ids return false and
        // leave the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one this binding accepts. Any other id returns false, so the
        // caller knows nothing was set.
        if (1 != variableId) {
            return false;
        }
        setViewModel((InputViewModel) variable);
        return true;
    }

    @Override // com.norvolin.taskassistant.databinding.BatchFragmentBinding
    public void setViewModel(InputViewModel Variable) {
        // The model is assigned outside the lock; only the flag update is synchronized.
        this.mViewModel = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Reports the change to this binding's listeners under the same id 1 that setVariable
        // accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String viewModelActionNameText;
        long dirtyFlags;
        ObservableField<String> actionNameText;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InputViewModel viewModel = this.mViewModel;
        // Example: after setViewModel on a clean binding the flags are 2. Since 2 & 7 is non-zero
        // the text is reread, and since 2 & 4 is zero the watcher is not reinstalled.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                actionNameText = viewModel.getActionNameText();
            } else {
                actionNameText = null;
            }
            // Moves the local-field-0 subscription to the current model's field, or drops it when
            // there is none, so later set calls on the new field reach onFieldChange.
            updateRegistration(0, actionNameText);
            if (actionNameText != null) {
                viewModelActionNameText = actionNameText.get();
            } else {
                viewModelActionNameText = null;
            }
        } else {
            viewModelActionNameText = null;
        }
        // A null model or field writes null into the label.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.batchTitleLabel, viewModelActionNameText);
        }
        // Only a full invalidate, as at construction, installs the watcher, so model or field
        // changes alone do not reinstall it.
        if ((4 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.batchTitleLabel, null, null, null, this.batchTitleLabelAttrChanged);
        }
    }
}
