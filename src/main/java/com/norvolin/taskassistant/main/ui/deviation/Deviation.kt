/*
 * Shows the deviation screen for one action. It fills in the action name and shows or hides the
 * comment and photo sections according to what the shared measurement view model allows, then
 * finishes with a deviation when confirmed. Views are built in onCreateView. On each resume, the
 * fragment sends the user to the comment screens while a comment is still required, or else opens
 * the camera once if a photo is expected. The on-screen OK button and the toolbar OK item both go
 * through okPressed, so neither finishes while a required comment is missing.
 */
package com.norvolin.taskassistant.main.ui.deviation

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.exifinterface.media.ExifInterface
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.constants.TimeStampUtilKt.getUTCTimeStamp
import com.norvolin.taskassistant.databinding.DeviationFragmentBinding
import com.norvolin.taskassistant.databinding.RemainingTimePickerBinding
import com.norvolin.taskassistant.main.PhotoActionFragment
import com.norvolin.taskassistant.main.ui.InputViewModel
import com.norvolin.taskassistant.utils.DialogManager
import com.norvolin.taskassistant.utils.FragmentExtensionsKt.getColorFilteredIcon
import com.norvolin.taskassistant.utils.ImageHandler
import com.norvolin.taskassistant.utils.TaskStateParser
import org.joda.time.LocalDateTime

class Deviation: PhotoActionFragment() {

    /**
     * Supplies the base photo fragment with the view that shows the taken picture; binding must
     * already be inflated when this is called, or the lateinit access throws.
     */
    override fun getImageView(): ImageView = binding.iv

    /**
     * Makes onResume open the camera automatically only once per fragment instance, not again each
     * time the fragment comes back from the camera or the comment screen.
     */
    private var photoOffered = false
    private lateinit var binding: DeviationFragmentBinding
    /**
     * Handed to finishWithDeviation when OK passes the comment check.
     */
    private var dueDate = ""
    private var imagePath = ""

    private fun makeComment() {
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        // Goes to the list of default comments when any exist, otherwise to the free-text comment
        // screen.
        if (measurementViewModel.hasDefaultComments())navController.navigate(R.id.commentList)
        else navController.navigate(R.id.comment)
    }

    private fun okPressed(){
        // A missing required comment only shows a short toast and keeps the user here; otherwise
        // the deviation finishes with false and the current dueDate.
        if (measurementViewModel.commentRequired()) Toast.makeText(activity, getText(R.string.comment_is_required), Toast.LENGTH_SHORT).show()
        else finishWithDeviation(false, dueDate)
    }

    private fun setActionName() {
        // This InputViewModel is scoped to the fragment and is separate from measurementViewModel;
        // here it is used only to carry the action name into the layout.
        binding.viewModel = ViewModelProvider(this).get(InputViewModel::class.java)
        binding.viewModel?.apply {
            setActionNameText(measurementViewModel.getActionName())
        }
    }

    private fun setCommentInput(){
        if (measurementViewModel.isCommentable()) {
            binding.commentHeader.setOnClickListener { makeComment() }
            binding.commentArea.visibility = View.VISIBLE
            binding.commentHeader.visibility = View.VISIBLE
            if (measurementViewModel.hasComment()) {
                // Lets a long existing comment scroll inside its text view; when there is no
                // comment, the text view keeps the visibility set in the layout.
                binding.stringText.movementMethod = ScrollingMovementMethod()
                binding.stringText.text = measurementViewModel.currentComment
                binding.stringText.visibility = View.VISIBLE
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
            binding.commentArea.visibility = View.GONE
            binding.commentHeader.visibility = View.GONE
        }
    }

    private fun setPhotoInput(){
        if (measurementViewModel.isPhotographable()) {
            // Both the header and the preview image start the camera, so a photo can be retaken by
            // tapping the picture.
            binding.pictureHeader.setOnClickListener { dispatchTakePictureIntent() }
            binding.iv.setOnClickListener { dispatchTakePictureIntent() }
            binding.imageArea.visibility = View.VISIBLE
            binding.pictureHeader.visibility = View.VISIBLE
        } else {
            binding.imageArea.visibility = View.GONE
            binding.pictureHeader.visibility = View.GONE
        }
    }

    private fun showTimePickerDialog(){
        val ctx = context ?: return
        val picker = RemainingTimePickerBinding.inflate(LayoutInflater.from(ctx))
        picker.customPickerHour.maxValue = 23
        picker.customPickerHour.minValue = 0
        picker.customPickerMin.maxValue = 59
        picker.customPickerMin.minValue = 0

        DialogManager.showNonStackableDialog(
            AlertDialog.Builder(ctx)
            .setTitle(getString(R.string.set_reminder))
            .setView(picker.root)
            .setPositiveButton(getString(R.string.set))
            { dialog, _ ->
                // current time with the picked hour and minute
                val duration = LocalDateTime.now().plusMinutes(picker.customPickerMin.value).plusHours(picker.customPickerHour.value)
                dueDate = getUTCTimeStamp(duration)
                dialog.dismiss()
                binding.inputOk.isEnabled = true
            }
            .setNegativeButton(getString(R.string.cancel))
            { dialog,_ ->
                dueDate = ""
                dialog.dismiss()
                binding.inputOk.isEnabled = true
            })
    }


    /**
     * Left empty, so an invalid task state shows no dialog on this screen.
     */
    override fun showDialogForInvalidTask(state: TaskStateParser.TaskValidationState) { }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_menu_no_delay, menu)
        val menuItem = menu.findItem(R.id.action_ok)
        // Tints the done icon white for the toolbar.
        menuItem.icon = getColorFilteredIcon(this, R.drawable.ic_done, R.color.white)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater,container, savedInstanceState)
        this.activity?.title = getString(R.string.deviation)
        // binding is assigned here, before the setup calls below that read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.deviation_fragment, container, false)

        setActionName()
        setCommentInput()
        setPhotoInput()

        binding.inputOk.setOnClickListener{ okPressed() }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Takes the same path as the on-screen OK button; the item is still passed to super, and
        // its result is returned.
        if (item.itemId == R.id.action_ok) {okPressed()}
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {

        // Runs on every resume, so while a comment is still required the user is sent back to the
        // comment screen each time they return; the one-time photo prompt is considered only when
        // no comment is required.
        if (measurementViewModel.commentRequired()) { makeComment() }
        else if (measurementViewModel.photoExpected() && !photoOffered) {
            dispatchTakePictureIntent()
            // Set after dispatching, so the resume that follows the camera's return does not open
            // it again.
            photoOffered = true
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // posted so the image view has been laid out before the photo is decoded
        view.post {
            if (imagePath.isNotEmpty()) {
                val iw = binding.iv.maxWidth
                val ih = binding.iv.height
                val orientation = ImageHandler.getExifOrientation(ExifInterface(imagePath))
                val bitmap = ImageHandler.getDecodedBitmap(
                    iw,
                    ih,
                    imagePath
                )
                binding.iv.setImageBitmap(
                    ImageHandler.rotateBitmap(
                        bitmap,
                        orientation
                    )
                )
            }
        }
    }

}
