/*
 * Base for the barcode scan fragments. It binds to the hosting activity, shares the host's
 * presenter, and carries out the presenter's View calls through a camera wrapper, a list and a
 * snackbar. In onAttach the context must be a BarcodeActionFragmentHost; its presenter is stored
 * and is handed this fragment through attachView, and onDetach drops both references. Subclasses
 * inflate their layout and pass their widgets in through the protected setters before calling
 * initializeRecyclerViewAndAdapter. The list, scroll and undo methods work only when a presenter
 * exists and reports a continuous scan.
 */
package com.norvolin.android.core.barcodescan.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.snackbar.Snackbar;
import com.norvolin.android.core.R;
import com.norvolin.android.core.barcodescan.BarcodeActionFragmentHost;
import com.norvolin.android.core.barcodescan.BarcodeScanContract;
import com.norvolin.android.core.views.recycler.EmptyRecyclerView;
import com.norvolin.android.core.views.recycler.adapter.DeletableStringAdapter;

public abstract class AbstractScanFragment extends Fragment implements BarcodeScanContract.View {
    /**
     * Set in onAttach and cleared in onDetach, so calls to the host do nothing while the fragment
     * is detached.
     */
    private BarcodeActionFragmentHost fragmentHost;
    private BarcodeScanContract.Presenter presenter;
    /**
     * Created with the fragment, before any view exists; it ignores camera calls until a subclass
     * gives it views.
     */
    private final DecoratedBarcodeViewWrapper barcodeView = new DecoratedBarcodeViewWrapper();
    private EmptyRecyclerView recyclerView;
    private LinearLayoutCompat emptyView;
    private View snackbarContainer;

    /**
     * True when there is no presenter or the presenter is not in continuous mode; the list, scroll
     * and undo methods return early in that case.
     */
    private boolean isNotContinuousScan() {
        return presenter == null || !presenter.getContinuousScan();
    }

    @Override
    public void finish() {
        if (fragmentHost != null) {
            fragmentHost.onFragmentActionCompleted();
        }
    }

    @Override
    public void flashOff() {
        barcodeView.setTorchOff();
    }

    @Override
    public void flashOn() {
        barcodeView.setTorchOn();
    }

    protected final DecoratedBarcodeViewWrapper getBarcodeView() {
        return barcodeView;
    }

    protected final LinearLayoutCompat getEmptyView() {
        return emptyView;
    }

    protected final BarcodeScanContract.Presenter getPresenter() {
        return presenter;
    }

    protected final EmptyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected final View getSnackbarContainer() {
        return snackbarContainer;
    }

    protected final void initializeRecyclerViewAndAdapter() {
        if (isNotContinuousScan()) {
            return;
        }
        // Subclasses must call setRecyclerView and setEmptyView first. Without a recycler view
        // nothing is set up, and the empty view passed on is whatever was set, possibly null.
        EmptyRecyclerView emptyRecyclerView = recyclerView;
        if (emptyRecyclerView != null) {
            // The layout manager gets the application context, or null when the fragment has no
            // activity.
            emptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity() != null ? getActivity().getApplicationContext() : null));
            emptyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            emptyRecyclerView.setAdapter(new DeletableStringAdapter(presenter));
            emptyRecyclerView.setEmptyView(emptyView);
            emptyRecyclerView.setHasFixedSize(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws unless the context implements BarcodeActionFragmentHost; a null presenter from
        // the host is stored but never attached.
        if (context instanceof BarcodeActionFragmentHost) {
            fragmentHost = (BarcodeActionFragmentHost) context;
            presenter = fragmentHost.getPresenter();
            if (presenter != null) {
                presenter.attachView(this);
                return;
            }
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ties the wrapper's camera pause, resume and release of views to this fragment's
        // lifecycle.
        getLifecycle().addObserver(barcodeView);
        Activity activity = getActivity();
        if (activity != null) {
            BarcodeScanContract.Presenter presenter2 = presenter;
            String title;
            // onAttach runs before onCreate, so the presenter is already known here; the default
            // title is used when there is no presenter or it returns null.
            if (presenter2 == null || (title = presenter2.getTitle()) == null) {
                title = getString(R.string.barcode_default_title);
            }
            activity.setTitle(title);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Afterwards finish and showBottomToolbar do nothing, and isNotContinuousScan reports true
        // until the next attach.
        fragmentHost = null;
        presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            // Redraws every row from the adapter's current data each time the fragment resumes.
            RecyclerView.Adapter adapter = recyclerView2.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void pause() {
        // Unlike the wrapper's lifecycle callbacks, this also shows the pause overlay; resume
        // hides it again.
        barcodeView.pause();
    }

    @Override
    public void resume() {
        barcodeView.resume();
    }

    @Override
    public void scrollToPosition(int position) {
        if (isNotContinuousScan()) {
            return;
        }
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.scrollToPosition(position);
        }
    }

    protected final void setEmptyView(LinearLayoutCompat linearLayoutCompat) {
        emptyView = linearLayoutCompat;
    }

    protected final void setPresenter(BarcodeScanContract.Presenter presenter2) {
        presenter = presenter2;
    }

    protected final void setRecyclerView(EmptyRecyclerView emptyRecyclerView) {
        recyclerView = emptyRecyclerView;
    }

    protected final void setSnackbarContainer(View view) {
        snackbarContainer = view;
    }

    @Override
    public void showBottomToolbar() {
        if (fragmentHost != null) {
            fragmentHost.showBottomToolbar();
        }
    }

    @Override
    public void showUndoRemoveSnackbar(final String item, final int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // Nothing is shown outside continuous mode or when no snackbar container was set.
        if (isNotContinuousScan()) {
            return;
        }
        View view = snackbarContainer;
        if (view != null) {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(view, getString(R.string.barcode_item_deleted), 0).setAction(getString(R.string.barcode_undo), new View.OnClickListener() {
                @Override
                public final void onClick(android.view.View view) {
                    // Presenter and list are read again at click time, so after a detach the undo
                    // does nothing. Undoing the removal of "ABC" at position 2 calls addItem(2,
                    // "ABC", true) and scrolls to row 2.
                    BarcodeScanContract.Presenter presenter = AbstractScanFragment.this.getPresenter();
                    if (presenter != null) {
                        presenter.addItem(position, item, true);
                    }
                    RecyclerView recyclerView = AbstractScanFragment.this.getRecyclerView();
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }).show();
        }
    }
}
