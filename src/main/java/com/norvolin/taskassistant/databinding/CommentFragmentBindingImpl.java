/*
 * Binds the comment screen's title label two ways to the view model's action-name ObservableField.
 * Field changes set dirty bit 1, setViewModel sets bit 2 and invalidateAll sets bit 4, and each
 * path requests a rebind. executeBindings consumes the bits, re-subscribes to the current field
 * and copies its value into the label. The inverse listener, installed on a full invalidate,
 * writes label edits back to the field. The comment text field itself is only exposed, never bound
 * here.
 */
package com.norvolin.taskassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.joanzapata.iconify.widget.IconButton;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.ui.InputViewModel;

public class CommentFragmentBindingImpl extends CommentFragmentBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: slot 2 is the info area, 3 the input layout, 4 the comment
     * text and 5 the OK button. Slot 0 is the root, and slot 1 is the title label, which has no
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Copies the title label's text into actionNameText when the model and its field are both
     * non-null; with either null, the edit is dropped.
     */
    private InverseBindingListener stringTitleLabelAttrChanged = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            String textLabel = TextViewBindingAdapter.getTextString(CommentFragmentBindingImpl.this.stringTitleLabel);
            InputViewModel inputViewModel = CommentFragmentBindingImpl.this.mViewModel;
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
        sViewsWithIds.put(R.id.input_value_layout, 3);
        sViewsWithIds.put(R.id.comment_text, 4);
        sViewsWithIds.put(R.id.input_ok, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means at least one change still awaits executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public CommentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root is mapped into a six-slot array before the private constructor reads the slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CommentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single ObservableField observed under id 0.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[4], (LinearLayout) bindings[2], (IconButton) bindings[5], (TextInputLayout) bindings[3], (TextView) bindings[1]);
        // Everything is marked dirty until invalidateAll overwrites the value with bit 4.
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Removes the binding tag from the title label once it has been mapped.
        this.stringTitleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, but bit 4 is enough for executeBindings to run all three
            // updates.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 is ignored and causes no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelActionNameText((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelActionNameText(ObservableField<String> viewModelActionNameText, int fieldId) {
        // A true result makes the library schedule a rebind; other field ids leave the flags
        // unchanged.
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
        // Only variable id 1 is recognized, and it is routed to setViewModel.
        if (1 != variableId) {
            return false;
        }
        setViewModel((InputViewModel) variable);
        return true;
    }

    @Override // com.norvolin.taskassistant.databinding.CommentFragmentBinding
    public void setViewModel(InputViewModel Variable) {
        // Stored before the flag is set, so the rebind that follows reads the new model.
        this.mViewModel = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners of this binding with id 1, matching setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String viewModelActionNameText;
        long dirtyFlags;
        ObservableField<String> actionNameText;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a change that lands mid-bind for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InputViewModel viewModel = this.mViewModel;
        // Example: when the observed field changes the flags become 1. Since 1 & 7 is non-zero the
        // label is refreshed, and since 1 & 4 is zero the watcher stays as it was.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                actionNameText = viewModel.getActionNameText();
            } else {
                actionNameText = null;
            }
            // Switches the field-0 subscription to the current model's field, or unsubscribes when
            // it is null.
            updateRegistration(0, actionNameText);
            if (actionNameText != null) {
                viewModelActionNameText = actionNameText.get();
            } else {
                viewModelActionNameText = null;
            }
        } else {
            viewModelActionNameText = null;
        }
        // The label receives null when there is no model or no field.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.stringTitleLabel, viewModelActionNameText);
        }
        // The watcher is attached only on a full invalidate, such as the one from the constructor.
        if ((4 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.stringTitleLabel, null, null, null, this.stringTitleLabelAttrChanged);
        }
    }
}
