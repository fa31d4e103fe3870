package com.norvolin.android.core.barcodescan.ui;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.joanzapata.iconify.widget.IconTextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvolin.android.core.barcodescan.BarcodeScanContract;

/**
 * The wrapper class for the DecoratedBarcodeView
 */
public final class DecoratedBarcodeViewWrapper implements LifecycleObserver {

    private DecoratedBarcodeView view;
    private IconTextView pauseOverlay;

    /**
     * Begin scanning the bar code continuously.
     *
     * @param presenter the presenter to notify
     */
    public final void decodeContinuous(final BarcodeScanContract.Presenter presenter) {
        if (presenter != null) {
            final DecoratedBarcodeView decoratedBarcodeView = view;
            if (decoratedBarcodeView != null) {
                decoratedBarcodeView.decodeContinuous(presenter);
            }
        }
    }

    /**
     * Handles the single instance scanning of a bar code.
     *
     * @param presenter the presenter to notify
     */
    public final void decodeSingle(final BarcodeScanContract.Presenter presenter) {
        if (presenter != null) {
            final DecoratedBarcodeView decoratedBarcodeView = view;
            if (decoratedBarcodeView != null) {
                decoratedBarcodeView.decodeSingle(presenter);
            }
        }
    }

    /**
     * Releases the references to the DecoratedBarcodeView and the pause overlay
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        // Both references are cleared on destroy so the wrapper, kept by the fragment, does not
        // hold onto the destroyed views.
        view = null;
        pauseOverlay = null;
    }

    /**
     * Performs the lifecycle pause action
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onLifecyclePause() {
        final DecoratedBarcodeView decoratedBarcodeView = view;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.pause();
        }
    }

    /**
     * Performs the lifecycle resume action
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        final DecoratedBarcodeView decoratedBarcodeView = view;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.resume();
        }
    }

    /**
     * Pauses the DecoratedBarcodeView
     */
    public final void pause() {
        // The overlay is shown before the camera pauses, so it also serves as the tap target for
        // resuming.
        final TextView textView = pauseOverlay;
        if (textView != null) {
            textView.setVisibility(android.view.View.VISIBLE);
        }
        final DecoratedBarcodeView decoratedBarcodeView = view;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.pause();
        }
    }

    /**
     * Resumes the DecoratedBarcodeView
     */
    public final void resume() {
        // The overlay is hidden first, then the camera view is resumed.
        final TextView textView = pauseOverlay;
        if (textView != null) {
            textView.setVisibility(android.view.View.GONE);
        }
        final DecoratedBarcodeView decoratedBarcodeView = view;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.resume();
        }
    }

    /**
     * Turns the flash off.
     */
    public final void setTorchOff() {
        final DecoratedBarcodeView decoratedBarcodeView = view;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.setTorchOff();
        }
    }

    /**
     * Turns the flash on.
     */
    public final void setTorchOn() {
        final DecoratedBarcodeView decoratedBarcodeView = view;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.setTorchOn();
        }
    }

    /**
     * Assigns the decorated bar code view and pause overlay to the wrapper
     *
     * @param view         - the decorated bar code view
     * @param pauseOverlay - the pause overlay
     */
    public final void setViews(final DecoratedBarcodeView view, final IconTextView pauseOverlay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pauseOverlay, "pauseOverlay");
        this.view = view;
        this.pauseOverlay = pauseOverlay;
    }
}
