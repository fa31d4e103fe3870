package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.norvolin.taskassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** The picture screen (action 525 "Delivery photo"): the camera app is the host's stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTest {
    @Test
    public void photoIsShownAndSavedWithTheImage() throws Exception {
        MeasurementActivity activity = ActionPath.open(5);
        ActionPath.installCamera(activity);
        // OK before any photo only shows the picture-missing toast.
        ActionPath.click(activity, R.id.input_ok);
        assertEquals(activity.getString(R.string.picture_missing), ShadowToast.getTextOfLatestToast());

        ActionPath.click(activity, R.id.btn_take_picture);
        Uri photo = ActionPath.takePhoto(activity);
        // The photo is handed out through the app's FileProvider authority.
        assertEquals("com.norvolin.taskassistant.fileprovider", photo.getAuthority());
        // The bytes are read now because the file is gone once the measurement is saved.
        byte[] bytes;
        try (InputStream in = activity.getContentResolver().openInputStream(photo)) {
            bytes = in.readAllBytes();
        }
        ImageView shown = ActionPath.current(activity).requireView().findViewById(R.id.iv);
        assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
        String path = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) + "/" + photo.getLastPathSegment();

        ActionPath.click(activity, R.id.input_ok);
        JsonObject saved = ActionPath.stored(ActionPath.of(525, "[IMAGE]"));
        // The value is the placeholder "[IMAGE]". The image itself travels as Base64 with no line
        // breaks.
        assertEquals(Base64.encodeToString(bytes, Base64.NO_WRAP), saved.get("base64Image").getAsString());
        // Saving removes the photo file from the pictures folder.
        assertFalse(new File(path).exists());
    }
}
