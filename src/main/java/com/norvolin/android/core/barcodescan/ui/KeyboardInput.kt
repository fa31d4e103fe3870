/*
 * Fragment for typing a barcode by hand. It takes the presenter from its host activity on attach,
 * then focuses the text field and raises the soft keyboard. On accept it passes the text to the
 * presenter before popping itself off the back stack. Detaching notifies the presenter so the scan
 * view can bring back its bottom toolbar.
 */
package com.norvolin.android.core.barcodescan.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.norvolin.android.core.R
import com.norvolin.android.core.barcodescan.BarcodeActionFragmentHost
import com.norvolin.android.core.barcodescan.BarcodeScanContract

/**
 * A simple [Fragment] subclass.
 * Use the [KeyboardInput.newInstance] factory method to
 * create an instance of this fragment.
 */
class KeyboardInput : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = KeyboardInput()
    }

    private var presenter: BarcodeScanContract.Presenter? = null
    private var inputMethodManager: InputMethodManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BarcodeActionFragmentHost, and any other host makes
        // attachment throw.
        if (context is BarcodeActionFragmentHost) {
            presenter = context.getPresenter()
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The presenter is notified before its reference is cleared, so the toolbar comes back on
        // every detach, whichever button was used.
        presenter?.onKeyboardInputFinished()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextInputEditText>(R.id.keyboardInputEditText).requestFocus()
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager?.showSoftInput(requireView().findViewById<TextInputEditText>(R.id.keyboardInputEditText), InputMethodManager.SHOW_IMPLICIT)

        // Accept stays disabled until the field holds non-blank text, as set by the text listener
        // below.
        requireView().findViewById<Button>(R.id.acceptButton).isEnabled = false
        requireView().findViewById<Button>(R.id.acceptButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onAcceptButtonPressed()
            }
        })
        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        KeyboardInputExtensionKt.afterTextChanged(requireView().findViewById<TextInputEditText>(R.id.keyboardInputEditText)) {
            requireView().findViewById<Button>(R.id.acceptButton).isEnabled = !it.isBlank()
        }
    }

    private fun onAcceptButtonPressed() {
        // The presenter still applies its own blank, duplicate and length checks to the typed
        // text.
        presenter?.onBarcodeScanResult(requireView().findViewById<TextInputEditText>(R.id.keyboardInputEditText).text.toString())
        finish()
    }

    private fun finish() {
        val act = activity
        if (act != null) {
            // Removes this fragment's transaction, then hides the soft keyboard using the text
            // field's window token, found through the activity.
            act.supportFragmentManager.popBackStack()
            val imm = inputMethodManager
            // With no input manager set, the keyboard is left as it is.
            if (imm != null) {
                imm.hideSoftInputFromWindow(act.findViewById<TextInputEditText>(R.id.keyboardInputEditText).windowToken, 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_keyboard_input, container, false)
    }


}
