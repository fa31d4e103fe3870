/*
 * Fragment that collects a numeric measurement, typed or filled from a barcode scan, and hands it
 * on through finishWithValue. onCreateView binds a NumericInputViewModel, seeds it with the action
 * name, limits and unit from measurementViewModel, and observes its deviation flag to recolor the
 * input and show or hide the deviation area. Each text edit passes through DecimalInputWatcher
 * into setDeviationByStringValue, so the flag follows the current text. The fragment receives
 * scans only between onResume and onPause, and OK (button or menu) detaches it before finishing.
 */
package com.norvolin.taskassistant.main.ui.number

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.joanzapata.iconify.widget.IconButton
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.databinding.NumberFragmentBinding
import com.norvolin.taskassistant.main.ActionFragment
import com.norvolin.taskassistant.main.barcode.BarcodeCallback
import com.norvolin.taskassistant.main.barcode.BarcodeProvider
import com.norvolin.taskassistant.main.ui.NumericInputViewModel
import com.norvolin.taskassistant.utils.DecimalInputWatcher

class Number : ActionFragment(), BarcodeCallback {
    lateinit var binding: NumberFragmentBinding


    /**
     * Set in onAttach only when the host implements BarcodeProvider; otherwise it stays null, and
     * every use goes through a safe call, so scanning simply has no effect.
     */
    private var barcodeProvider: BarcodeProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BarcodeProvider) {
            barcodeProvider = context
        }
    }

    /**
     * Replaces the whole field text with the scanned code; setText fires the text watcher, so the
     * deviation flag is re-evaluated as with typed input.
     */
    override fun onBarcodeResult(code: String) {
        binding.inputValue.setText(code)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.number_fragment, container, false
        )

        binding.viewModel = ViewModelProvider(this).get(NumericInputViewModel::class.java)
        val okBtn = binding.root.findViewById<IconButton>(R.id.ok_btn)
        okBtn.setOnClickListener { okPressed() }

        binding.viewModel?.setActionNameText(measurementViewModel.getActionName())
        binding.viewModel?.setRange(
            measurementViewModel.getLowerLimit(),
            measurementViewModel.getUpperLimit(),
            measurementViewModel.getUnit(),
            getString(R.string.no_limit)
        )
        binding.viewModel?.setUnit(measurementViewModel.getUnit())
        binding.viewModel?.clearValue("")

        val inputField = binding.root.findViewById<EditText>(R.id.input_value)
        // Posted so that focus and the soft keyboard are requested once the view is attached;
        // asking the input method to show an unattached view has no effect.
        inputField.post {
            inputField.requestFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(inputField, 0)
        }

        inputField.addTextChangedListener(object : DecimalInputWatcher(inputField, 2) {
            override fun setDeviation(decimalInput: String) {
                binding.viewModel?.setDeviationByStringValue(decimalInput)
            }
        })

        // A null value means nothing has been evaluated yet and leaves the colors as they are;
        // true applies the fail color and shows the deviation area, false applies green and hides
        // it.
        binding.viewModel?.deviation?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    binding.inputValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.norvolin_fail))
                    binding.deviation.visibility = View.VISIBLE
                } else {
                    binding.inputValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.norvolin_ok_green))
                    binding.deviation.visibility = View.GONE
                }
            }

        })

        // These binding fields are nullable, hence the safe calls; each icon is shown only when
        // the current action allows comments or photos.
        binding.deviationCommentIcon?.visibility = if (measurementViewModel.isCommentable()) View.VISIBLE else View.GONE
        binding.deviationCameraIcon?.visibility = if (measurementViewModel.isPhotographable()) View.VISIBLE else View.GONE
        return binding.root
    }


    override fun onPause() {
        super.onPause()
        barcodeProvider?.clearBarcodeCallback(this)
    }

    override fun onResume() {
        super.onResume()
        barcodeProvider?.setBarcodeCallback(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_ok -> okPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun okPressed() {
        // Detached before finishing so that a scan arriving after OK cannot overwrite the value
        // being submitted.
        barcodeProvider?.clearBarcodeCallback(this)
        onCompleted(binding.viewModel?.valueAsTwoDigitString)
    }

    /**
     * A null value counts as invalid and only shows a toast, leaving the user on this screen.
     * Otherwise an unevaluated deviation defaults to false, and the third argument is true when
     * the action accepts either a comment or a photo.
     */
    private fun onCompleted(value: String?) {
        if (value != null) {
            val currentAction = measurementViewModel.currentAction
            val deviationCommentOrPicRequested = currentAction.commentable || currentAction.photographable
            val deviation = binding.viewModel?.deviation?.value ?: false
            hideKeyboard()
            finishWithValue(value, deviation, deviationCommentOrPicRequested)
        } else {
            Toast.makeText(context, getString(R.string.invalid_value), Toast.LENGTH_SHORT).show()
        }
    }
}
