/*
 * Lists finished measurements in a RecyclerView. onCreate has Dagger inject the view model
 * factory, then builds the fragment-scoped DoneMeasurementViewModel and the adapter. onCreateView
 * sets up the list and subscribes listObserver to the view model's LiveData for as long as the
 * view lives. Each list the LiveData emits replaces the adapter's rows.
 */
package com.norvolin.taskassistant.main.ui.donemeasurements;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.android.core.views.recycler.SimpleDividerItemDecoration;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.MeasurementView;
import com.norvolin.taskassistant.main.DoneMeasurementViewModel;
import com.norvolin.taskassistant.utils.LogTool;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public final class DoneMeasurements extends Fragment {

    private DoneMeasurementViewModel doneMeasurementViewModel;
    private DoneMeasurementsRecyclerViewAdapter listAdapter;

    /**
     * DoneMeasurements_MembersInjector fills this by assigning the field directly.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DoneMeasurements() {
        super();
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public void setViewModelFactory(ViewModelProvider.Factory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that viewModelFactory is set before the ViewModelProvider below
        // reads it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Scoped to this fragment, so the view model lasts across the fragment's configuration
            // changes but is not shared with the activity.
            doneMeasurementViewModel = new ViewModelProvider(this, getViewModelFactory()).get(DoneMeasurementViewModel.class);
            listAdapter = new DoneMeasurementsRecyclerViewAdapter();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set the adapter
        View view = inflater.inflate(R.layout.fragment_measurements_list, container, false);
        // The list is set up only when the inflated root is itself a RecyclerView.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(listAdapter);
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(recyclerView.getContext()));
        }
        // Tying the observer to the view's lifecycle removes it when the view is destroyed, so a
        // recreated view does not add a second subscription.
        doneMeasurementViewModel.getDoneMeasurementViews().observe(getViewLifecycleOwner(), listObserver);
        return view;
    }

    /**
     * Reads listAdapter at call time; a null adapter or a null list is skipped, and the rows are
     * not cleared.
     */
    private Observer<List<MeasurementView>> listObserver = list -> {
        LogTool.dlog("measurements observer " + list);
        DoneMeasurementsRecyclerViewAdapter adapter = listAdapter;
        if (adapter != null && list != null) {
            adapter.setItems(list);
        }
    };

    public static final Companion Companion = new Companion();

    /**
     * Static entry point that hands off to Companion, which just calls the empty constructor.
     */
    public static DoneMeasurements newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public DoneMeasurements newInstance() {
            return new DoneMeasurements();
        }
    }
}
