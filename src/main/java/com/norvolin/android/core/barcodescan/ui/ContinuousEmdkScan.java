/*
 * Continuous scan screen without a camera: it shows only the list of scanned items, its empty
 * view, and the snackbar container for undo. The shared camera wrapper never receives views here,
 * so flash, pause and resume calls from the presenter do nothing.
 */
package com.norvolin.android.core.barcodescan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norvolin.android.core.R;
import com.norvolin.android.core.views.recycler.EmptyRecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContinuousEmdkScan extends AbstractScanFragment {
    public static final Companion Companion = new Companion(null);

    public static final ContinuousEmdkScan newInstance() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_continuous_emdk_scan, viewGroup, false);
        // Taken from the inflated root because getView is not set during onCreateView.
        setSnackbarContainer((CoordinatorLayout) root.findViewById(R.id.emdkScanSnackbarContainer));
        return root;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both views must be set before initializeRecyclerViewAndAdapter, which builds the list
        // only in continuous mode and only when a presenter is present.
        setRecyclerView((EmptyRecyclerView) getView().findViewById(R.id.emdkRecyclerView));
        setEmptyView((LinearLayoutCompat) getView().findViewById(R.id.emdkScanEmptyView));
        initializeRecyclerViewAndAdapter();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ContinuousEmdkScan newInstance() {
            return new ContinuousEmdkScan();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
