/*
 * A fragment that shares the activity-scoped MeasurementViewModel with its sibling screens and
 * acts as the listener of its own target adapter. The view is built from the view model's task
 * name and available targets. A tap writes currentTarget, suspends while it fetches recent
 * measurements, and only then navigates, so the action list finds both fields filled in.
 */
package com.norvolin.taskassistant.main.ui.targetselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.data.entities.Target
import com.norvolin.taskassistant.databinding.TargetListFragmentBinding
import com.norvolin.taskassistant.main.MeasurementViewModel
import kotlinx.coroutines.launch

/**
 * Lists the targets of the current task with their done status; picking one makes it the current
 * target, loads its measurements of today and opens its action list.
 */
class TargetSelection : Fragment(), TargetSelectionListener {

    private lateinit var measurementViewModel: MeasurementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than the fragment, so values set here outlive this
        // fragment and are seen by any fragment of the same activity that asks the same provider.
        measurementViewModel = ViewModelProvider(requireActivity()).get(MeasurementViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.title = measurementViewModel.getTaskName()
        val binding = TargetListFragmentBinding.inflate(inflater, container, false)
        val targetAdapter = TargetRecyclerViewAdapter(this)
        binding.targetList.layoutManager = LinearLayoutManager(context)
        binding.targetList.adapter = targetAdapter
        // The list is filled once per view creation with whatever getAvailableTargets returns at
        // that moment; nothing here observes later changes.
        targetAdapter.setSearchResult(measurementViewModel.getAvailableTargets())
        return binding.root
    }

    override fun onTargetSelected(target: Target) {
        // Set before the coroutine starts, so it is in place when getRecentMeasurementsSuspending
        // runs, which takes no target argument.
        measurementViewModel.currentTarget = target
        // today's measurements of the target, which the action list shows and continues
        viewLifecycleOwner.lifecycleScope.launch {
            measurementViewModel.recentMeasurements = measurementViewModel.getRecentMeasurementsSuspending()
            // Runs only after the assignment above. The coroutine is tied to the view's lifecycle,
            // so if the view is destroyed during the fetch, the coroutine is cancelled and no
            // navigation happens.
            NavHostFragment.findNavController(this@TargetSelection).navigate(R.id.actionList)
        }
    }
}
