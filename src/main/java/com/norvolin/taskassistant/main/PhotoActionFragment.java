package com.norvolin.taskassistant.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.exifinterface.media.ExifInterface;

import com.norvolin.taskassistant.utils.ImageHandler;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Base for action screens that take a camera photo, show it in the subclass's ImageView and pass
 * its path to the measurement view model.
 */
public abstract class PhotoActionFragment extends ActionFragment {

    private static final String CURRENT_PHOTO_PATH = "currentPhotoPath";
    private String currentPhotoPath;
    private final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * The launcher is registered in the constructor because result launchers must be registered
     * before the fragment is started.
     */
    public PhotoActionFragment() {
        // initialize result launcher
        resultLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            final ImageView imageView = getImageView();
            // A cancelled capture, a missing view or an empty path leaves the image and view model
            // unchanged. A null path here would throw, since the path is only set once an image
            // file is created.
            if (result.getResultCode() == Activity.RESULT_OK
                    && imageView != null && currentPhotoPath.length() > 0) {
                ImageHandler imageHandler = ImageHandler.INSTANCE;

                try {
                    // Orientation is read from the file's EXIF data because the camera may save the
                    // image rotated.
                    int exifOrientation = imageHandler.getExifOrientation(new ExifInterface(currentPhotoPath));

                    int height = imageView.getHeight();
                    // Width is the view's maximum width rather than its current width, so the
                    // decoded bitmap is sized to that bound.
                    int width = imageView.getMaxWidth();
                    imageView.setImageBitmap(imageHandler.rotateBitmap(imageHandler.getDecodedBitmap(width, height, currentPhotoPath), exifOrientation));
                    // The path reaches the view model only after decoding and rotating succeed; on
                    // failure nothing is stored and only a log line is written.
                    getMeasurementViewModel().setCurrentImage(currentPhotoPath);
                } catch (Throwable t) {
                    Logger.e("Bitmap operations for the file from camera failed");
                }
            }
        });
    }

    /**
     * The path is kept across recreation, as the camera app may run while this screen is
     * recreated (e.g. rotated) and its result then reaches the new instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString(CURRENT_PHOTO_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CURRENT_PHOTO_PATH, currentPhotoPath);
    }

    public final void dispatchTakePictureIntent() {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = ImageHandler.INSTANCE.createImageFile(requireActivity());
                // Remember the path for handling the camera result
                currentPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                // photoFile stays null, so no picture is taken
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app writes into this URI, so the file must exist before launch.
                Uri photoURI = ImageHandler.INSTANCE.getPhotoURI(requireContext(), photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                resultLauncher.launch(takePictureIntent);
            }
        }
    }

    /**
     * May return null, in which case a captured photo is neither shown nor recorded.
     */
    public abstract ImageView getImageView();

}
