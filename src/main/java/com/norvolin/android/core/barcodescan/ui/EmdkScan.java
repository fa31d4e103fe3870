/*
 * Single-scan screen without a camera: it inflates its layout and fills the help text from a
 * string resource. No camera views, list or snackbar container are set, so the presenter's flash,
 * pause, scroll and undo calls have no visible effect here.
 */
package com.norvolin.android.core.barcodescan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvolin.android.core.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmdkScan extends AbstractScanFragment {
    public static final Companion Companion = new Companion(null);

    public static final EmdkScan newInstance() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_emdk_scan, viewGroup, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView is set by now, because onViewCreated runs after onCreateView returns.
        TextView textView = (TextView) getView().findViewById(R.id.emdkHelpTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "emdkHelpTextView");
        // getText returns the resource as a CharSequence, keeping any styling markup that
        // getString would drop.
        textView.setText(getText(R.string.barcode_read_with_emdk));
    }

    public static final class Companion {
        private Companion() {
        }

        public final EmdkScan newInstance() {
            return new EmdkScan();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
