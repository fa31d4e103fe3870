/*
 * Builds a three-page tab screen (tasks, waiting, done) on a ViewPager. It runs a toolbar search
 * box that writes into an injected shared filter field, and it shows a badge on the second tab
 * with the count from WaitingTargetViewModel. onCreate injects fields and builds the view model.
 * onCreateView then wires the pager, the tab custom views, a selection listener that recolours
 * icons, clears the search and retitles a bar view, and the count observer. onResume and onPause
 * attach and detach that bar view on the activity toolbar.
 */
package com.norvolin.taskassistant.main.ui.taskselection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.main.MeasurementActivity
import com.norvolin.taskassistant.main.WaitingTargetViewModel
import com.norvolin.taskassistant.main.ui.donemeasurements.DoneMeasurements
import com.norvolin.taskassistant.main.ui.waitingtarget.WaitingTargets
import com.norvolin.taskassistant.utils.FragmentExtensionsKt.getColorFilteredIcon
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TaskSelection : Fragment(), SearchView.OnQueryTextListener {

    companion object {
        val TAG = TaskSelection::class.java.name
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var filterText: ObservableField<String>

    private lateinit var optionsMenu: Menu
    private lateinit var taskSelectionPagerAdapter: TaskSelectionPagerAdapter
    private lateinit var tabLayout: TabLayout

    private lateinit var waitingTargetViewModel: WaitingTargetViewModel
    internal var customView: View? = null

    /**
     * Latest waiting count from the view model; it is 0 until the first emission, so updateBadge
     * at view creation shows a hidden "0".
     */
    private var count = 0

    /**
     * Runs on each emission of waitingTargetCount: it stores the value and then refreshes the
     * badge text and visibility.
     */
    private val waitingTargetsCounterObserver = Observer<Int> {
        count = it
        updateBadge()
    }

    /**
     * Collapsing the action view also fires onMenuItemActionCollapse, which rebuilds the options
     * menu. Before onCreateOptionsMenu has run there is no menu, so only the filter is cleared.
     */
    internal fun clearSearch() {
        val item = if (::optionsMenu.isInitialized) optionsMenu.findItem(R.id.action_main_search) else null
        item?.collapseActionView()
        filterText.set("")
    }

    /**
     * Reads the tab at index 1 (the waiting page) and needs its custom view already set, because
     * of the !!. For example, count 3 shows "3" and is visible, while count 0 sets the text to "0"
     * but hides it.
     */
    private fun updateBadge() {
        tabLayout.getTabAt(1)?.let {
            val badge = it.customView!!.findViewById<TextView>(R.id.cart_badge)
            badge.text = count.toString()
            if (count == 0) {
                badge.visibility = View.INVISIBLE
            } else {
                badge.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory and filterText are set before
        // anything below uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The view model is only created when an activity is attached, and onCreateView uses it
        // without a check.
        activity?.let {
            waitingTargetViewModel =
                ViewModelProvider(this, viewModelFactory).get(WaitingTargetViewModel::class.java)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When there is no context it returns before storing the menu, so clearSearch then behaves
        // as if no menu exists.
        val context = context ?: return
        this.optionsMenu = menu

        inflater.inflate(R.menu.task_selection_menu, menu)
        val searchMenuItem = menu.findItem(R.id.action_main_search)
        searchMenuItem.icon = getColorFilteredIcon(this, R.drawable.ic_search, R.color.white)
        val searchView = searchMenuItem.actionView as SearchView

        searchView.setOnQueryTextListener(this)

        val searcEditText = searchView.findViewById<EditText>(R.id.search_src_text)

        searcEditText.setTextColor(ContextCompat.getColor(context, R.color.white))
        searcEditText.setHintTextColor(ContextCompat.getColor(context, R.color.white))

        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Invalidating the menu makes onCreateOptionsMenu run again, which re-inflates the
            // menu and binds a fresh SearchView. The cast requires the host to be
            // MeasurementActivity.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                (activity as MeasurementActivity).invalidateOptionsMenu()
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val context = context ?: return null


        val view = inflater.inflate(R.layout.fragment_parent_tablayout, container, false)

        val viewPager: ViewPager = view.findViewById<ViewPager>(R.id.viewPager)
        // The child fragment manager makes the three pages children of this fragment, so their
        // lifecycle follows it.
        taskSelectionPagerAdapter = TaskSelectionPagerAdapter(childFragmentManager)
        viewPager.adapter = taskSelectionPagerAdapter
        tabLayout = view.findViewById(R.id.tabs)

        tabLayout.let {
            val tabOne = it.newTab()
            val tabTwo = it.newTab()
            val tabThree = it.newTab()

            it.addTab(tabOne)
            it.addTab(tabTwo)
            it.addTab(tabThree)

            // setupWithViewPager rebuilds the tabs from the adapter, one per page titled by
            // getPageTitle, so the tabs added above are replaced. The custom views are therefore
            // applied afterwards.
            it.setupWithViewPager(viewPager)
            // The range includes tabCount (3), and for that index getTabAt yields null, so the let
            // is skipped and only tabs 0 to 2 get views.
            for (tabPos in 0..it.tabCount) {
                it.getTabAt(tabPos)?.let {
                    it.customView =
                        taskSelectionPagerAdapter.getTabView(tabPos, context)
                }
            }
        }


        // Unselected icons are tinted gray and the selected one white, matching the initial tints
        // that getTabView gives with page 0 selected.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabView = it.customView
                    val icon = tabView?.findViewById<ImageView>(R.id.tabIcon)

                    icon!!.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.gray
                        )
                    )
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabView = it.customView
                    val icon = tabView?.findViewById<ImageView>(R.id.tabIcon)
                    icon!!.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )

                    // The filter is cleared on every tab switch, so text typed on one page does
                    // not carry over to the next.
                    clearSearch()
                    // customView is only inflated further down, after this listener is registered,
                    // so a selection before that changes no title.
                    customView?.let { barItem ->
                        when (tab.position) {
                            0 -> {
                                barItem.findViewById<TextView>(R.id.title)
                                    .text = getString(R.string.tasks)
                            }
                            1 -> {
                                barItem.findViewById<TextView>(R.id.title)
                                    .text = getString(R.string.waiting)

                            }
                            2 -> {
                                barItem.findViewById<TextView>(R.id.title)
                                    .text = getString(R.string.done)
                            }
                        }
                    }
                }
            }
        })


        setHasOptionsMenu(true)
        // The view is inflated without a parent; onResume adds it to the activity toolbar.
        customView = inflater.inflate(R.layout.custom_bar_item_task, null)
        updateBadge()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so it
        // never touches a stale tabLayout.
        waitingTargetViewModel.waitingTargetCount.observe(
            viewLifecycleOwner,
            waitingTargetsCounterObserver
        )

        return view
    }

    override fun onPause() {
        super.onPause()
        // The bar view is removed from the shared activity toolbar so it does not stay visible
        // while another screen is shown.
        val activity = activity as MeasurementActivity
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)

        customView?.let {
            toolbar.removeView(it)
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every keystroke updates the shared field, and anything observing it sees each change,
        // including the empty string set by clearSearch.
        this.filterText.set(newText)
        return true
    }

    override fun onResume() {
        super.onResume()

        val activity = (activity as MeasurementActivity)
        activity.supportActionBar?.setDisplayShowHomeEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        activity.title = ""

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // Removing first ensures the view has no parent before addView, which would otherwise fail
        // when the view is already attached; removing a view that is not a child does nothing.
        customView?.let {
            toolbar.removeView(it)
            toolbar.addView(it)
        }
    }

    /**
     * Returning false leaves submission to SearchView's default handling, since filtering already
     * happens on each text change.
     */
    override fun onQueryTextSubmit(query: String?) = false

    class TaskSelectionPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        companion object {
            /**
             * These values match the positions that getItem and getTabView switch on.
             */
            const val TODAY = 0
            const val WAITING = 1
            const val DONE = 2
        }

        override fun getItem(position: Int): Fragment {
            // Only page 0 gets an argument bundle, carrying its position. Any position other than
            // 0 or 1 yields DoneMeasurements.
            return when (position) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putInt("FragmentPositionKey", position)
                    TaskSelectionSub.newInstance(bundle)
                }
                1 -> {
                    WaitingTargets.newInstance()
                }
                else -> {
                    DoneMeasurements.newInstance()
                }
            }
        }

        override fun getCount(): Int {
            return 3
        }

        override fun getPageTitle(position: Int): CharSequence {
            // These titles are only used by setupWithViewPager to create tabs, whose content the
            // custom tab views then supply.
            return "Child Fragment $position"
        }

        /**
         * Inflates a tab view without a parent, holding an icon and a badge. Position 0 is tinted
         * white because it starts selected, and 1 and 2 are tinted gray. Other positions get no
         * icon.
         */
        fun getTabView(position: Int, context: Context): View {
            val tab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
            val icon = tab.findViewById<ImageView>(R.id.tabIcon)
            when (position) {
                0 -> {
                    val drawable =
                        context.resources.getDrawable(R.drawable.ic_today, context.theme)

                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(context, R.color.white)
                    )
                    icon.setImageDrawable(drawable)
                }
                1 -> {
                    val drawable =
                        context.resources.getDrawable(R.drawable.ic_timelapse, context.theme)

                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(context, R.color.gray)
                    )
                    icon.setImageDrawable(drawable)
                }
                2 -> {
                    val drawable =
                        context.resources.getDrawable(R.drawable.ic_check_circle_black, context.theme)

                    DrawableCompat.setTint(
                        drawable,
                        ContextCompat.getColor(context, R.color.gray)
                    )
                    icon.setImageDrawable(drawable)
                }
            }
            tab.findViewById<TextView>(R.id.cart_badge)
                .apply {
                    // The badge starts hidden, and updateBadge shows it on tab 1 once the count is
                    // non-zero.
                    visibility = View.INVISIBLE
                }
            return tab
        }
    }
}
