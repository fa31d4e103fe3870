/*
 * Binds the measurement activity layout to a MeasurementViewModel so that the
 * actionSequenceIndicator list is shown only while the view model's targetSelected flag is true,
 * and is GONE otherwise. Construction collects the layout's views into a four-slot array, passes
 * them to the superclass and marks everything dirty. setViewModel and every reported change to
 * targetSelected set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the object's lock, re-registers for targetSelected and applies the
 * visibility.
 */
package com.norvolin.taskassistant.databinding;

import android.view.View;

import com.norvolin.taskassistant.R;

public class MeasurementActivityBindingImpl extends MeasurementActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expression get fixed slots in the mapBindings array:
        // toolbar goes to slot 2 and my_nav_host_fragment to slot 3.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.my_nav_host_fragment, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public MeasurementActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has four slots. Slot 0 holds the root LinearLayout and slot 1 the indicator
        // list, both located through the layout's binding tags; slots 2 and 3 hold the id-mapped
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MeasurementActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks. Its single slot, 0, holds
        // targetSelected and is registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clearing the tags that mapBindings used to find these views leaves the views' tag free
        // for other use.
        this.actionSequenceIndicator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass so visibility is applied even before any view model is set.
        // With no view model, targetSelected reads as false and the list is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It lies inside the 0x7 mask that
                // executeBindings checks, so every binding is recomputed.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, and a value that is not a MeasurementViewModel throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.norvolin.taskassistant.main.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvolin.taskassistant.main.MeasurementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced, so the next pass reads targetSelected from the
            // new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTargetSelected(androidx.databinding.ObservableBoolean ViewModelTargetSelected, int fieldId) {
        // ObservableBoolean reports a set with field id 0. Returning true makes the base class
        // request a rebind; returning false leaves the views alone.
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
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTargetSelected = false;
        int viewModelTargetSelectedViewVISIBLEViewGONE = 0;
        com.norvolin.taskassistant.main.MeasurementViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelTargetSelected1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.targetSelected
                    viewModelTargetSelected1 = viewModel.getTargetSelected();
                }
                // Points slot 0 at the current targetSelected, or at nothing when it is null, so a
                // replaced view model's old flag stops triggering rebinds.
                updateRegistration(0, viewModelTargetSelected1);


                if (viewModelTargetSelected1 != null) {
                    // read viewModel.targetSelected.get()
                    viewModelTargetSelected = viewModelTargetSelected1.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelTargetSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read viewModel.targetSelected ? View.VISIBLE : View.GONE
            viewModelTargetSelectedViewVISIBLEViewGONE = ((viewModelTargetSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionSequenceIndicator.setVisibility(viewModelTargetSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.targetSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.targetSelected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.targetSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
