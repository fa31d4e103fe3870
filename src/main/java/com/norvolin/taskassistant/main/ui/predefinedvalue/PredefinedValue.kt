/*
 * Lets the user pick one value from a searchable spinner and submit it. The spinner lists a prompt
 * row followed by names from measurementViewModel. onCreateView inflates the bound layout, wires
 * the OK button and the spinner, and registers the fragment as the spinner's selection listener.
 * The selection callbacks keep selectedItem current, and onButtonPressed reads it: an empty value
 * shows a toast, otherwise the string goes to finishWithValue.
 */
package com.norvolin.taskassistant.main.ui.predefinedvalue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.databinding.PredefinedValueFragmentBinding
import com.norvolin.taskassistant.main.ActionFragment
import com.norvolin.taskassistant.main.ui.InputViewModel
import com.norvolin.taskassistant.utils.LogTool
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

class PredefinedValue : ActionFragment(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: PredefinedValueFragmentBinding
    /**
     * An empty string means no valid choice; the selection callbacks set it and onButtonPressed
     * checks it before finishing.
     */
    private var selectedItem: String = ""

    private fun getSpinnerList(): List<String> {
        val predefinedValues = measurementViewModel.getPredefinedValuesNames()
        // The prompt takes index 0, so the names start at index 1, which onItemSelected relies on.
        // For example, names [A, B] give [prompt, A, B].
        val values = mutableListOf<String>(getString(R.string.select_prompt))
        values.addAll(predefinedValues)
    return values
    }

    private fun onButtonPressed() {
        if (selectedItem.isEmpty()) {
            Toast.makeText(context, getString(R.string.invalid_value), Toast.LENGTH_SHORT).show()
        } else {
            LogTool.dlog("Ok pressed. Selected item: $selectedItem")
            finishWithValue(selectedItem, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val layoutId = R.layout.predefined_value_fragment

        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // The view model is scoped to this fragment and backs the bound layout.
        binding.viewModel = ViewModelProvider(this).get(InputViewModel::class.java)

        binding.root.findViewById<View>(R.id.input_ok).setOnClickListener {
            onButtonPressed()
        }

        binding.viewModel?.setActionNameText(measurementViewModel.getActionName())

        val searchableSpinner = binding.root.findViewById<SearchableSpinner>(R.id.spinner)
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.predefined_value_item,

            getSpinnerList()
        )

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        searchableSpinner.adapter = arrayAdapter
        searchableSpinner.setTitle(getString(R.string.search))
        // Routes selection events to onItemSelected and onNothingSelected, which keep selectedItem
        // up to date.
        searchableSpinner.onItemSelectedListener = this

        return binding.root
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // On selecting a spinner item; position 0 is the prompt and counts as no selection
        selectedItem = ""
        // With the list [prompt, A, B], position 2 selects "B", while position 0 leaves
        // selectedItem empty so OK shows the invalid-value toast.
        if ((parent != null) && ((1 <= position) && (position < parent.count))) {
            // The adapter holds only the String entries built by getSpinnerList, so the cast
            // matches them.
            val item = parent.getItemAtPosition(position) as String
            selectedItem = item
        }
        LogTool.dlog("Selected item: $selectedItem")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        selectedItem = ""
        LogTool.dlog("Nothing selected.")
    }
}
