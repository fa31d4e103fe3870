/*
 * Tests the picture action screen that ActionPath.open(5) reaches, with the camera app replaced so
 * the test can answer a capture request. The first test checks three things: OK is refused with no
 * picture, a photo taken is served through the app's FileProvider and displayed, and saving stores
 * the file's exact bytes as Base64 and removes the file. The second checks that a capture result
 * sent to a recreated activity is still shown. Native graphics mode lets bitmaps really decode and
 * encode.
 */
package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.TaskFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/** The picture screen (action 525 "Delivery photo"): the camera app is the host's stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTest {
    @Test
    public void photoIsShownAndSavedWithTheImage() throws Exception {
        MeasurementActivity activity = ActionPath.open(5);
        ActionPath.installCamera(activity);
        ActionPath.click(activity, R.id.input_ok);
        // Pressing OK before any picture is taken only shows the picture_missing toast.
        assertEquals(activity.getString(R.string.picture_missing), ShadowToast.getTextOfLatestToast());

        ActionPath.click(activity, R.id.btn_take_picture);
        Uri photo = ActionPath.takePhoto(activity);
        assertEquals("com.norvolin.taskassistant.fileprovider", photo.getAuthority());
        byte[] bytes;
        // The bytes are read now because the file is gone after saving, and they are what the
        // stored Base64 must match.
        try (InputStream in = activity.getContentResolver().openInputStream(photo)) {
            bytes = in.readAllBytes();
        }
        ImageView shown = ActionPath.current(activity).requireView().findViewById(R.id.iv);
        assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
        // The test expects the file in the external pictures directory, named by the URI's last
        // segment; this path must no longer exist after saving.
        String path = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) + "/" + photo.getLastPathSegment();

        ActionPath.click(activity, R.id.input_ok);
        // The stored record is found by action 525 with the "[IMAGE]" value.
        JsonObject saved = ActionPath.stored(ActionPath.of(525, "[IMAGE]"));
        // NO_WRAP keeps the expected string free of line breaks, so it compares directly with the
        // stored field.
        assertEquals(Base64.encodeToString(bytes, Base64.NO_WRAP), saved.get("base64Image").getAsString());
        assertFalse(new File(path).exists());
    }

    /** The camera app's result reaches the screen after a rotation recreated it meanwhile. */
    @Test
    public void photoTakenWhileTheScreenIsRecreatedIsShown() throws Exception {
        MeasurementActivity activity = ActionPath.open(5);
        ActionPath.installCamera(activity);
        ActionPath.click(activity, R.id.btn_take_picture);
        // This is the capture request the picture button started; it holds the output URI and the
        // request code the result must carry.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Acting as the camera app, the test writes a 64x48 JPEG into the URI passed as
        // EXTRA_OUTPUT.
        try (OutputStream os = activity.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }

        MeasurementActivity again = TaskFlow.shown.recreate().get();
        // The result goes to the new activity's registry under the original request code with no
        // data, because the image is in the output file, not in the result.
        again.getActivityResultRegistry().dispatchResult(capture.requestCode, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        ImageView shown = ActionPath.current(again).requireView().findViewById(R.id.iv);
        assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
    }
}
