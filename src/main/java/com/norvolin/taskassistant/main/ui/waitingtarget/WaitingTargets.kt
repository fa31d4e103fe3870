/*
 * Shows waiting targets in a pull-to-refresh list and passes a tapped target to the hosting
 * activity for measurement. onCreate injects dependencies, builds the adapter and view model, and
 * subscribes to a live pair of waiting targets and HaccpEntity items. Each emission replaces both
 * of the adapter's lists and redraws it. onCreateView attaches that adapter to the inflated list,
 * a pull gesture asks the view model to sync, and row selections come back through the listener
 * interface.
 */
package com.norvolin.taskassistant.main.ui.waitingtarget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvolin.android.core.views.recycler.SimpleDividerItemDecoration
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.data.entities.HaccpEntity
import com.norvolin.taskassistant.data.entities.Task
import com.norvolin.taskassistant.data.entities.WaitingTarget
import com.norvolin.taskassistant.main.MeasurementActivity
import com.norvolin.taskassistant.main.WaitingTargetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A fragment representing a list of waiting targets.
 */
class WaitingTargets : Fragment(), WaitingTargetSelectionListener {

    private lateinit var targetAdapter: WaitingTargetsRecyclerViewAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var waitingTargetViewModel: WaitingTargetViewModel? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Copies both lists into new ArrayLists rather than handing the emitted lists to the adapter.
     * The full notify redraws every row because no diffing is done.
     */
    private val waitingTargetsObserver = Observer<Pair<List<WaitingTarget>, List<HaccpEntity>>> { it ->
        targetAdapter.mWaitingTargets = arrayListOf<WaitingTarget>().apply { addAll(it.first) }
        targetAdapter.mHaccpItems = arrayListOf<HaccpEntity>().apply { addAll(it.second) }
        targetAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so viewModelFactory is assigned before the ViewModelProvider below
        // reads it; reading the lateinit field earlier would throw.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The adapter and view model are created only while an activity is attached.
        if (activity != null) {
            targetAdapter = WaitingTargetsRecyclerViewAdapter(this)
            waitingTargetViewModel = ViewModelProvider(this, viewModelFactory).get(WaitingTargetViewModel::class.java)
            // The fragment itself, not its view, is the lifecycle owner, so updates arrive for as
            // long as the fragment lives.
            waitingTargetViewModel?.waitingTargetUiList?.observe(this, waitingTargetsObserver)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The cast requires the layout root to be a SwipeRefreshLayout; any other root throws
        // ClassCastException.
        val view = inflater.inflate(R.layout.waiting_target_list_fragment, container, false) as SwipeRefreshLayout
        val recyclerView = view.findViewById<RecyclerView>(R.id.waitingTargetList)
        if (recyclerView != null) {
            this.recyclerView = recyclerView
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = targetAdapter
                addItemDecoration(SimpleDividerItemDecoration(context))
            }
        }

        view.setOnRefreshListener {
            // The spinner is cleared at once instead of when the sync finishes; new data reaches
            // the list later through the observer.
            view.isRefreshing = false
            waitingTargetViewModel?.syncWaitingTargets()
        }

        return view
    }

    /**
     * The task argument is not used; only the target goes to the host, which must be a
     * MeasurementActivity or the cast throws.
     */
    override fun onSelected(task: Task, view: WaitingTarget) {
        (activity as MeasurementActivity).measureWaitingMeasurement(view)
    }

    companion object {

        fun newInstance(): WaitingTargets {
            return WaitingTargets()
        }
    }
}
