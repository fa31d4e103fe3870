/*
 * Robolectric tests of BarcodeScanActivity in single, continuous, keyboard and Zebra modes. Before
 * each test, host registers one back camera with flash and gives the media player a sound to play.
 * start builds the activity through its full setup. camera hands the preview its surface and pulls
 * the live Camera out of ZXing's CameraInstance by reflection. show paints a Code 128 into NV21
 * preview frames and keeps feeding them until a condition holds. result checks RESULT_OK and reads
 * the returned code list.
 */
package com.norvolin.android.core.barcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.norvolin.android.core.R;
import com.norvolin.taskassistant.host.AppHost;
import com.symbol.emdk.barcode.BarcodeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The scan screen started with the intent Batch builds; the host's camera hands ZXing preview frames. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanActivityTest {

    @Before
    public void host() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0, facing back, gives the scanner a rear camera to open.
        ShadowCamera.addCameraInfo(0, info);
        // Declares a camera flash in the application's package manager, which the torch check in
        // the single-scan test relies on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // the beep the presenter plays on each accepted code
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The intent of Batch.onClick, with the action BarcodeScanActivity.continuousScan sets. */
    private static BarcodeScanActivity start(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeScanActivity.class);
        intent.setAction(action);
        // setup runs create, start, postCreate, resume and visible, so the views exist and the
        // preview can start at once.
        return Robolectric.buildActivity(BarcodeScanActivity.class, intent).setup().get();
    }

    /** The system gives the preview its surface; returns the camera once ZXing previews on it. */
    private static Camera camera(Activity activity) throws Exception {
        BarcodeView view = ((DecoratedBarcodeView) activity.findViewById(R.id.decoratedBarcodeView)).getBarcodeView();
        TextureView texture = (TextureView) view.getChildAt(0);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        // The listener is called by hand with the view's current size, as the system would call it
        // once the surface is ready.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
        // Waits until ZXing reports the preview active, since the camera opens asynchronously.
        AppHost.await(view::isPreviewActive);
        // getDeclaredMethod, and getDeclaredField below, reach members that may not be public;
        // setAccessible lifts the access checks. A renamed member in ZXing makes these calls throw
        // NoSuchMethodException or NoSuchFieldException.
        Method manager = CameraInstance.class.getDeclaredMethod("getCameraManager");
        manager.setAccessible(true);
        Object cameraManager = manager.invoke(view.getCameraInstance());
        Field camera = cameraManager.getClass().getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(cameraManager);
    }

    /** The camera keeps sending NV21 preview frames showing a CODE_128 of code until done holds. */
    private static void show(Camera camera, String code, BooleanSupplier done) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Encodes the code as a single row of bars, one pixel high and at least half the preview
        // width; bars.getWidth gives the real width.
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, size.width / 2, 1);
        // NV21 is a full-size Y plane followed by interleaved V and U at quarter resolution, so
        // the buffer holds width*height*3/2 bytes. For 640x480 that is 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Y at 255 makes every pixel white.
        Arrays.fill(frame, (byte) 255);
        // Chroma at 128 is neutral, so the frame is pure grey-scale.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // The bars are centred: with a 640-wide preview and a 320-wide code, left is 160.
        int left = (size.width - bars.getWidth()) / 2;
        // The same row of bars is copied into every line of the Y plane, giving full-height bars;
        // each set module becomes black (Y 0).
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, 0)) {
                    frame[y * size.width + left + x] = 0;
                }
            }
        }
        // Each step of the wait feeds one frame and then checks done, so frames keep coming until
        // the activity has reacted.
        AppHost.await(() -> {
            Shadows.shadowOf(camera).invokePreviewCallback(frame);
            return done.getAsBoolean();
        });
    }

    private static List<String> result(Activity activity) {
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        return Shadows.shadowOf(activity).getResultIntent().getStringArrayListExtra("BARCODE_SCAN_RESULT");
    }

    @Test
    public void singleScanReturnsTheDecodedCode() throws Exception {
        // A null action starts the single-scan mode.
        BarcodeScanActivity activity = start(null);
        Camera camera = camera(activity);
        // The camera offers off and torch, so the flash button has a mode to switch to. The wait
        // then checks that the camera parameters really changed to torch.
        Shadows.shadowOf(camera.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        activity.findViewById(R.id.bottomToolbarFlashButton).performClick();
        AppHost.await(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode()));

        // Frames stop once the activity is finishing, which the single mode does after its first
        // decoded code.
        show(camera, "ABC-123", activity::isFinishing);
        assertEquals(List.of("ABC-123"), result(activity));
    }

    @Test
    public void continuousScanListsEachCodeOnce() throws Exception {
        BarcodeScanActivity activity = start(BarcodeScanActivity.ACTION_CONTINUOUS_SCAN);
        RecyclerView list = activity.findViewById(R.id.cameraScanRecyclerView);
        Camera camera = camera(activity);
        // Each call waits until the list has grown by one, so the code is known to be accepted
        // before the next one is painted.
        show(camera, "LOT-1", () -> list.getAdapter().getItemCount() == 1);
        show(camera, "LOT-2", () -> list.getAdapter().getItemCount() == 2);
        // Continuous mode keeps the activity open after codes are accepted.
        assertFalse(activity.isFinishing());
        // LOT-1 again changes nothing; frames are decoded in order, so LOT-3 shows it was seen
        show(camera, "LOT-1", () -> true);
        // The wait uses >= 3 rather than == 3, so a duplicate added by mistake still ends it. The
        // exact count is checked after the looper drains.
        show(camera, "LOT-3", () -> list.getAdapter().getItemCount() >= 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getAdapter().getItemCount());

        activity.findViewById(R.id.bottomToolbarSendButton).performClick();
        // The result lists the newest code first, and the second LOT-1 left no entry.
        assertEquals(List.of("LOT-3", "LOT-2", "LOT-1"), result(activity));
    }

    @Test
    public void typedCodeIsReturned() {
        BarcodeScanActivity activity = start(null);
        // The keyboard button shows the manual input; idling lets that change run before the text
        // field is used.
        activity.findViewById(R.id.bottomToolbarKeyboardButton).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.keyboardInputEditText)).setText("TYPED-7");
        // Accepting a typed code returns it in the same result format as a camera scan.
        activity.findViewById(R.id.acceptButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("TYPED-7"), result(activity));
    }

    @Test
    public void emptyTypedCodeIsRefused() {
        BarcodeScanActivity activity = start(null);
        activity.findViewById(R.id.bottomToolbarKeyboardButton).performClick();
        ShadowLooper.idleMainLooper();
        EditText input = activity.findViewById(R.id.keyboardInputEditText);
        input.setText("x");
        // The text is typed and then replaced by spaces, so the check sees the button after a
        // change to blank text, not just its initial state.
        input.setText("   ");
        // Whitespace-only input counts as empty: accept stays disabled and the activity stays
        // open.
        assertFalse(activity.findViewById(R.id.acceptButton).isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void zebraScannerReadsOnTheScanButton() {
        // With Zebra reported as the manufacturer, the activity uses the EMDK scanner, whose help
        // text must then be visible.
        ShadowBuild.setManufacturer("Zebra Technologies");
        BarcodeScanActivity activity = start(null);
        assertTrue(activity.findViewById(R.id.emdkHelpTextView).isShown());
        activity.findViewById(R.id.bottomToolbarScanButton).performClick();
        // decoded delivers "Z-42" through the default scanner device after the scan button is
        // pressed; idling then lets the activity return it.
        new BarcodeManager().getDevice(BarcodeManager.DeviceIdentifier.DEFAULT).decoded("Z-42");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Z-42"), result(activity));
    }
}
