/*
 * Fragment that collects a batch value, which the user can type, take from the host's barcode
 * callback, or scan through BarcodeScanActivity. The fragment receives scans from the host between
 * onResume and onPause, and it unregisters before finishing. Every scan source only fills the text
 * field. Submitting happens only through the OK button, where an empty value shows a toast and a
 * non-empty one goes to finishWithValue. The soft keyboard is requested after the first layout
 * pass and again whenever the field is tapped.
 */
package com.norvolin.taskassistant.main.ui.batch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.norvolin.android.core.barcodescan.BarcodeScanActivity
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.databinding.BatchFragmentBinding
import com.norvolin.taskassistant.main.ActionFragment
import com.norvolin.taskassistant.main.barcode.BarcodeCallback
import com.norvolin.taskassistant.main.barcode.BarcodeProvider
import com.norvolin.taskassistant.main.ui.InputViewModel
import com.norvolin.taskassistant.utils.FontCache
import com.norvolin.taskassistant.utils.LogTool

class Batch : ActionFragment(), BarcodeCallback, View.OnClickListener {

    /**
     * This is set only when the host context implements BarcodeProvider. Otherwise it stays null,
     * and every provider call below is skipped through the safe call.
     */
    private var barcodeProvider: BarcodeProvider? = null
    private lateinit var cameraButton: View
    private lateinit var editText: EditText
    private lateinit var binding: BatchFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BarcodeProvider) {
            barcodeProvider = context
        }
    }

    private fun onButtonPressed() {
        hideKeyboard()
        val value = binding.root.findViewById<EditText>(R.id.batch_text).text.toString()
        // An empty field, for example "", only shows a toast and keeps the fragment open.
        // Whitespace such as " " counts as non-empty and is submitted.
        if (value.isEmpty()) {
            Toast.makeText(context, getString(R.string.invalid_value), Toast.LENGTH_SHORT).show()
        } else {
            // Detaches from the provider before finishing, so the finishing fragment is no longer
            // registered for scans.
            barcodeProvider?.clearBarcodeCallback(this)
            finishWithValue(value, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.batch_fragment, container, false)
        with(binding) {
            // The InputViewModel is scoped to this fragment, so each Batch instance gets its own.
            viewModel = ViewModelProvider(this@Batch).get(InputViewModel::class.java)
            root.findViewById<View>(R.id.input_ok).setOnClickListener {
                onButtonPressed()
            }
            viewModel?.setActionNameText(measurementViewModel.getActionName())
            val typeFaceMedium = FontCache.get("Roboto-Medium.ttf", context)
            batchTitleLabel.typeface = typeFaceMedium

            // Keeps the camera button in a field so onClick can tell it apart from the edit text
            // by reference.
            this@Batch.cameraButton = cameraButton
            this@Batch.cameraButton.setOnClickListener(this@Batch)

            editText = root.findViewById(R.id.batch_text)
            editText.setOnClickListener(this@Batch)
            //Request the soft keyboard in post so the fragment is rendered first
            editText.post {
                editText.requestFocus()
                val imm = requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.showSoftInput(editText, 0)
            }
        }

        return binding.root
    }

    /**
     * Called both by the provider and by onActivityResult. It replaces the field text but does not
     * submit it.
     */
    override fun onBarcodeResult(code: String) {
        LogTool.dlog("scanCode $code")
        binding.batchText.setText(code)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so scans reach this fragment only while it is
        // resumed.
        barcodeProvider?.clearBarcodeCallback(this)
    }

    override fun onResume() {
        super.onResume()
        barcodeProvider?.setBarcodeCallback(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogTool.dlog("requestCode $requestCode resultCode $resultCode")
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Matches the request code used in onClick. Only the first scanned code is used,
                // and a missing result list puts an empty string in the field.
                1231 -> {
                    val scannedCodesArray = data.getStringArrayListExtra("BARCODE_SCAN_RESULT")
                    onBarcodeResult(scannedCodesArray?.get(0) ?: "")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Both views share this listener, so the handler dispatches by comparing view references.
        if (v == cameraButton) {
            val intent = Intent(context, BarcodeScanActivity::class.java)
            startActivityForResult(intent, 1231)
        }

        // Tapping the field again brings the keyboard back, for example after the user dismissed
        // it.
        if (v == editText) {
            editText.requestFocus()
            val imm = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
    }
}
