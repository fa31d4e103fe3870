/*
 * Single-shot camera scanner screen: it inflates the camera layout, gives the shared barcode
 * wrapper its camera view and pause overlay, and starts one decode that reports to the presenter.
 * Tapping the overlay forwards to the presenter's pause handler, and the presenter's pause and
 * resume calls then show or hide the overlay through the base class. No list or snackbar container
 * is set, so scroll and undo calls from the presenter have no effect here.
 */
package com.norvolin.android.core.barcodescan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.joanzapata.iconify.widget.IconTextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvolin.android.core.R;
import com.norvolin.android.core.barcodescan.BarcodeScanContract;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraScan extends AbstractScanFragment {
    public static final Companion Companion = new Companion(null);

    public static final CameraScan newInstance() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_camera_scan, viewGroup, false);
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
        // setViews must come before decodeSingle, because the wrapper ignores decode calls while
        // it has no camera view; decodeSingle also does nothing when the presenter is null.
        barcodeView.setViews(decoratedBarcodeView, iconTextView);
        getBarcodeView().decodeSingle(getPresenter());
        ((IconTextView) getView().findViewById(R.id.barcodePauseOverlay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View view) {
                BarcodeScanContract.Presenter presenter = CameraScan.this.getPresenter();
                if (presenter != null) {
                    presenter.onPauseButtonClicked();
                }
            }
        });
    }

    /**
     * Factory holder; newInstance creates the fragment without arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public final CameraScan newInstance() {
            return new CameraScan();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
