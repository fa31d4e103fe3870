/*
 * Continuous camera scanner screen: the camera keeps decoding and reporting to the presenter while
 * the scanned items are listed with it. The snackbar container is taken from the inflated root in
 * onCreateView, before getView is available. onViewCreated wires the camera wrapper and pause
 * overlay, starts continuous decoding, and then hands the list and its empty view to the base
 * class. The list, scrolling and undo snackbar work only when the presenter reports continuous
 * scan mode.
 */
package com.norvolin.android.core.barcodescan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.joanzapata.iconify.widget.IconTextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvolin.android.core.R;
import com.norvolin.android.core.barcodescan.BarcodeScanContract;
import com.norvolin.android.core.views.recycler.EmptyRecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContinuousCameraScan extends AbstractScanFragment {
    public static final Companion Companion = new Companion(null);

    public static final ContinuousCameraScan newInstance() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_continuous_camera_scan, viewGroup, false);
        // The base class uses this container for the undo snackbar after an item is removed.
        setSnackbarContainer((CoordinatorLayout) root.findViewById(R.id.cameraScanSnackbarContainer));
        return root;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DecoratedBarcodeViewWrapper barcodeView = getBarcodeView();
        DecoratedBarcodeView decoratedBarcodeView = (DecoratedBarcodeView) getView().findViewById(R.id.decoratedBarcodeView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decoratedBarcodeView, "decoratedBarcodeView");
        IconTextView iconTextView = (IconTextView) getView().findViewById(R.id.barcodePauseOverlay);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconTextView, "barcodePauseOverlay");
        barcodeView.setViews(decoratedBarcodeView, iconTextView);
        // Must follow setViews; with a null presenter no decoding is started.
        getBarcodeView().decodeContinuous(getPresenter());
        ((IconTextView) getView().findViewById(R.id.barcodePauseOverlay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View view) {
                BarcodeScanContract.Presenter presenter = ContinuousCameraScan.this.getPresenter();
                if (presenter != null) {
                    presenter.onPauseButtonClicked();
                }
            }
        });
        // The list and empty view must be set before initializeRecyclerViewAndAdapter, which does
        // nothing when the recycler view is missing or the presenter is not in continuous mode.
        setRecyclerView((EmptyRecyclerView) getView().findViewById(R.id.cameraScanRecyclerView));
        setEmptyView((LinearLayoutCompat) getView().findViewById(R.id.cameraScanEmptyView));
        initializeRecyclerViewAndAdapter();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ContinuousCameraScan newInstance() {
            return new ContinuousCameraScan();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
