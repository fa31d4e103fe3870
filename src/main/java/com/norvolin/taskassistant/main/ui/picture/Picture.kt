/*
 * Fragment for a photo step: its button calls the inherited dispatchTakePictureIntent, and
 * getImageView gives the base class the ImageView from this layout. OK, from the button or the
 * options menu, finishes the step only once measurementViewModel reports a photo; otherwise a
 * toast is shown and the user stays here.
 */
package com.norvolin.taskassistant.main.ui.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.databinding.PictureFragmentBinding
import com.norvolin.taskassistant.main.PhotoActionFragment
import com.norvolin.taskassistant.main.ui.InputViewModel

class Picture : PhotoActionFragment() {
    private companion object {
        @Deprecated("")
        const val FINISHING_VALUE_FOR_IMAGE = "[IMAGE]"
    }

    private lateinit var binding: PictureFragmentBinding

    /**
     * Reads the lateinit binding, so calling it before onCreateView has assigned the binding
     * throws.
     */
    override fun getImageView(): ImageView {
        return binding.iv
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding =
            DataBindingUtil.inflate(inflater, R.layout.picture_fragment, container, false)
        binding.viewModel = ViewModelProvider(this).get(InputViewModel::class.java)

        binding.btnTakePicture.setOnClickListener { dispatchTakePictureIntent() }
        binding.inputOk.setOnClickListener { onOkPressed() }

        binding.viewModel?.setActionNameText(measurementViewModel.getActionName())
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_ok -> onOkPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the fixed marker string is passed as the value, never the image itself, and the
     * deviation argument is always false.
     */
    private fun onOkPressed() {
        if (measurementViewModel.photoTaken()) {
            finishWithValue(FINISHING_VALUE_FOR_IMAGE, false)
        } else {
            Toast.makeText(activity, getString(R.string.picture_missing), Toast.LENGTH_SHORT).show()
        }
    }
}
