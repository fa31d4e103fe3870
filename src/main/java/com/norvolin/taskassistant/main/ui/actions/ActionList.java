/*
 * Shows the actions of the shared MeasurementViewModel as a list and starts input for the one the
 * user picks. The view model is taken from the activity scope in onCreate, which subscribes either
 * to the recent measurements or, when none are held yet, to the measurements of a new series. Each
 * emission sets the current series from the first measurement, stores the list and rebuilds the
 * adapter. A selection tells the view model where to start, then navigates to the input screen
 * matching the current action's type.
 */
package com.norvolin.taskassistant.main.ui.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.main.MeasurementViewModel;
import com.norvolin.taskassistant.main.ui.dialog.InfoDialogFragment;
import com.norvolin.taskassistant.utils.LogTool;

public final class ActionList extends Fragment implements ActionSelectionListener{

    /**
     * Set in onCreate only when an activity is attached; onCreateView relies on it being set by
     * then.
     */
    private MeasurementViewModel measurementViewModel;
    /**
     * Assigned only when the inflated layout root is a RecyclerView.
     */
    private RecyclerView recyclerView;

    /**
     * Navigates to the input fragment matching the given action type.
     * @param inputType -   input type of the action to start with
     */
    private void navigateToFirstAction(ActionType inputType) {
        NavController navController = NavHostFragment.findNavController(this);

        // NONE only logs and navigates nowhere, so the list stays on screen.
        switch (inputType) {
            case NUMBER:
                navController.navigate(R.id.toNumber);
                break;
            case TEXT:
                navController.navigate(R.id.toString);
                break;
            case ACKNOWLEDGEMENT:
                navController.navigate(R.id.toPassFail);
                break;
            case DATE:
                navController.navigate(R.id.toDateSelect);
                break;
            case PICTURE:
                navController.navigate(R.id.toPicture);
                break;
            case PROBE_TEMPERATURE:
                navController.navigate(R.id.toProbeTemperature);
                break;
            case PREDEFINED_VALUE:
                navController.navigate(R.id.toPredefinedValue);
                break;
            case NONE:
                LogTool.dlog("Unknown actionType @ActionList");
                break;
            default:
        }
    }

    /**
     * Used when the view model already holds measurements; the adapter gets the available actions,
     * these measurements, the target name and this fragment as selection listener.
     */
    private void observeExistingMeasurementSeries() {
        measurementViewModel.getRecentMeasurementsLive().observe(this, measurements -> {
            // An empty result keeps the previous current series.
            if (!measurements.isEmpty()) {
                measurementViewModel.setCurrentSeries(measurements.get(0).getSeriesId());
            }
            measurementViewModel.setRecentMeasurements(measurements);
            // A new adapter is built on every emission so the list reflects the latest
            // measurements.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new ActionListItemRecyclerViewAdapter(
                    measurementViewModel.getAvailableActions(),
                    measurementViewModel.getRecentMeasurements(),
                    measurementViewModel.getTargetName(), this
            ));
        });
    }

    /**
     * Used when nothing is held yet; follows the live query by series id instead.
     */
    private void observeNewMeasurementSeries() {
        measurementViewModel.getRecentMeasurementsBySeriesIdLive().observe(this, measurements -> {
            if (!measurements.isEmpty()) {
                measurementViewModel.setCurrentSeries(measurements.get(0).getSeriesId());
            }
            measurementViewModel.setRecentMeasurements(measurements);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new ActionListItemRecyclerViewAdapter(
                    measurementViewModel.getAvailableActions(),
                    measurementViewModel.getRecentMeasurements(),
                    measurementViewModel.getTargetName(), this
            ));
        });
    }

    @Override
    public void onActionSelected(int actionIndex, boolean selectOnlyThisAction) {
        // The view model must be told where to start before getCurrentAction is read, because
        // navigation follows that action's type.
        if (selectOnlyThisAction) {
            measurementViewModel.startForSingleAction(actionIndex);
        } else {
            measurementViewModel.startActionsFrom(actionIndex);
        }
        navigateToFirstAction(measurementViewModel.getCurrentAction().getInputType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            measurementViewModel = new ViewModelProvider(activity).get(MeasurementViewModel.class);
            // The choice is made once, from whatever measurements the view model holds when this
            // fragment is created.
            if (measurementViewModel.getRecentMeasurements().isEmpty()){
                observeNewMeasurementSeries();
            } else {
                observeExistingMeasurementSeries();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_list_menu, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.action_list_fragment, container, false);
        // Needed so that onCreateOptionsMenu is called and the action list menu appears.
        setHasOptionsMenu(true);
        if (view instanceof RecyclerView) {
            recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Shows the view model's current state at once, before any observer emission arrives.
            recyclerView.setAdapter(new ActionListItemRecyclerViewAdapter(measurementViewModel.getAvailableActions(),
                    measurementViewModel.getRecentMeasurements(),
                    this.measurementViewModel.getTargetName(), this));
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        boolean selected = false;
        switch (item.getItemId()) {
            // The up button behaves like a back press.
            case android.R.id.home:
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                selected = true;
                break;
            case R.id.action_list_instructions:
                // Shows the instructions layout as a dialog; the method returns true for both
                // handled items and false for any other.
                new InfoDialogFragment(R.layout.info_dialog_fragment)
                        .show(requireActivity().getSupportFragmentManager(), "InfoDialogFragment");
                selected = true;
            default:
        }

        return selected;
    }
}
