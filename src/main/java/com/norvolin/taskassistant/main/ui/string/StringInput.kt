/*
 * Collects a text value, typed on the soft keyboard or filled in from a scanned barcode, and hands
 * it on through finishWithValue. The fragment registers itself with the host's BarcodeProvider in
 * onResume and unregisters in onPause, so scans only reach it while it is in the foreground. The
 * OK button and the action_ok menu item both go through onButtonPressed, which shows a toast for
 * empty text instead of finishing.
 */
package com.norvolin.taskassistant.main.ui.string

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.databinding.StringFragmentBinding
import com.norvolin.taskassistant.main.ActionFragment
import com.norvolin.taskassistant.main.barcode.BarcodeCallback
import com.norvolin.taskassistant.main.barcode.BarcodeProvider
import com.norvolin.taskassistant.main.ui.InputViewModel

class StringInput : ActionFragment(),BarcodeCallback {



    private lateinit var binding: StringFragmentBinding
    /**
     * Stays null when the host activity does not implement BarcodeProvider; every call on it is
     * then skipped, and scanning never fills the field.
     */
    private var barcodeProvider: BarcodeProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is BarcodeProvider) {
            barcodeProvider = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.string_fragment, container, false)
        // The view model is scoped to this fragment, so it lives only as long as this input screen
        // does.
        binding.viewModel = ViewModelProvider(this).get(InputViewModel::class.java)
        binding.root.findViewById<View>(R.id.input_ok).setOnClickListener {
            onButtonPressed()
        }
        binding.viewModel?.setActionNameText(measurementViewModel.getActionName())

        val editText = binding.root.findViewById<EditText>(R.id.string_text)
        // Posted so that focus and the keyboard request run after the view is attached to the
        // window; showSoftInput on a view that is not yet attached usually has no effect.
        editText.post {
            editText.requestFocus()
            val inputMethodManager = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, 0)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        barcodeProvider?.setBarcodeCallback(this)
    }

    override fun onPause() {
        super.onPause()
        barcodeProvider?.clearBarcodeCallback(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_ok -> onButtonPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBarcodeResult(code: String) {
        // A scan replaces the whole field rather than appending, so the last scanned code wins.
        binding.stringText.setText(code);
    }

    private fun onButtonPressed() {
        hideKeyboard()
        val value = binding.root.findViewById<TextInputEditText>(R.id.string_text).text.toString()
        // Only a zero-length string is rejected; text made only of spaces is accepted as a value.
        if(value.isEmpty()) {
            Toast.makeText(context, getString(R.string.invalid_value), Toast.LENGTH_SHORT).show()
        } else {
            // Unregistering here as well as in onPause keeps a later scan from writing into the
            // field once the value has been submitted.
            barcodeProvider?.clearBarcodeCallback(this)
            finishWithValue(value, false)
        }
    }
}
