package com.norvolin.android.core.barcodescan;

/**
 * Host is the activity that displays the Fragment that implements {@link BarcodeScanContract.View}.
 */
public interface BarcodeActionFragmentHost {

    /**
     * The fragment fetches its presenter through this in onAttach; a null result leaves the
     * fragment with no presenter.
     */
    BarcodeScanContract.Presenter getPresenter();

    void onFragmentActionCompleted();

    void showBottomToolbar();

}
