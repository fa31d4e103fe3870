/*
 * Base for login screens that builds on the Bluetooth connection activity. Subclasses supply
 * login, PIN checks and the settings screen. This class detects the first launch through a
 * SharedPreferences flag and requests runtime permissions, with an optional rationale dialog.
 * checkRuntimePermissions stores the request code, the denial warning and the exit flag in fields,
 * and onRequestPermissionsResult reads them when the system answers. sharedPreferences and
 * requestBuilder are not assigned here, so a subclass must set them before checkInitialLaunch or
 * sendDeviceInfo runs.
 */
package com.norvolin.android.core.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvolin.android.core.R;
import com.norvolin.android.core.devices.ProbeManager;
import com.norvolin.android.core.devices.ProbeManagerFactory;
import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelperFactory;
import com.norvolin.android.core.models.AndroidDevice;
import com.norvolin.android.core.network.RequestBuilder;
import com.norvolin.android.core.services.CountdownService;
import com.norvolin.android.core.views.widgets.NorvolinDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLoginActivity extends AbstractBTConnectionActivity {

    //Permissions
    protected int mPermissionRQCode = -1;
    /**
     * Text shown after a refusal; the never-ask-again branch can replace it, and it is cleared to
     * "" once shown.
     */
    protected String permissionDenialWarning;
    /**
     * Read by the denial dialog's OK handler; when true, the activity finishes.
     */
    protected boolean exitOnPermissionDenial = false;

    //Database
    protected SharedPreferences sharedPreferences; //Initial launch
    protected RequestBuilder requestBuilder;  //Server connection

    //Abstract methods
    protected abstract void logIn();

    protected abstract void fetchUsersAndVerifyPin(String pin);

    protected abstract void startSettingsActivity();

    protected abstract boolean verifyPin(String pin);

    /**
     * Does nothing when the list is empty or the flag is false, so passing false means no
     * permission is requested at all. With a non-empty rationale, the request waits for the
     * dialog's OK button; otherwise it is sent at once. myRQId comes back in
     * onRequestPermissionsResult and is compared with mPermissionRQCode.
     */
    private void handlePendingPermissions(boolean showPermissionDenialWarning, final int myRQId, String permissionRationale,
                                          List<String> pendingPermissions) {
        if (pendingPermissions.size() > 0) {
            if (showPermissionDenialWarning) {
                if (permissionRationale != null && permissionRationale.length() > 0) {
                    NorvolinDialog norvolinDialog = new NorvolinDialog(this, getString(R.string.permissions),
                            permissionRationale);
                    norvolinDialog.setButtonPositiveText(getString(R.string.common_ok));
                    // Inside the anonymous listener, this refers to the listener, so the activity
                    // is captured here for requestPermissions.
                    final AbstractLoginActivity myActivity = this;
                    norvolinDialog.build(
                            new NorvolinDialog.DialogListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    // receive all pending permissions
                                    androidx.core.app.ActivityCompat.requestPermissions(myActivity, pendingPermissions.toArray(new String[0]), myRQId);
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                }
                            });
                    // The dialog offers a single OK button, which sends the request.
                    norvolinDialog.hideNegativeButton();

                    norvolinDialog.show();

                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[0]), myRQId);
                }
            }
        }
    }

    /**
     * The flag defaults to true when it is absent, so the first call after a fresh install opens
     * the settings screen. The flag is written false before that, so later calls skip it; apply
     * writes asynchronously.
     */
    protected void checkInitialLaunch() {
        boolean initialLaunch = sharedPreferences.getBoolean("initialLaunch", true);

        if (initialLaunch) {
            sharedPreferences.edit().putBoolean("initialLaunch", false).apply();
            startSettingsActivity();
        }
    }

    /**
     * Check runtime permissions (for android version >= M)
     *
     * @param permissionRQCode         code defined by you
     * @param showPermissionRationale  set true for requesting the pending permissions
     * @param exitOnPermissionsDenied  set true if the calling activity should exit if user denies permissions
     *                                 until they are approved
     * @param permissionRationale      the text shown before the permissions are requested
     * @param permissionDenialWarning  the permission warning text on denial
     * @param neccessaryPermissions    array containing all to be requested permissions
     */
    protected void checkRuntimePermissions(int permissionRQCode, boolean showPermissionRationale,
                                           boolean exitOnPermissionsDenied,
                                           String permissionRationale, String permissionDenialWarning,
                                           String[] neccessaryPermissions) {
        // These three fields outlive this call because the permission result arrives later in
        // onRequestPermissionsResult.
        mPermissionRQCode = permissionRQCode;
        this.permissionDenialWarning = permissionDenialWarning;
        // set member variable exitOnPermissionDenial so that onRequestPermissionResult can access it
        exitOnPermissionDenial = exitOnPermissionsDenied;

        List<String> pendingPermissions = new ArrayList<>();
        // Runtime permissions exist from API 23; on older versions they are granted at install
        // time and nothing is requested.
        if (android.os.Build.VERSION.SDK_INT >= 23) {

            // Collects only permissions not yet granted; e.g. given CAMERA and BLUETOOTH with
            // CAMERA already granted, only BLUETOOTH is requested.
            for (String neccessaryPermission : neccessaryPermissions) {
                int checkPermissionResult = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(),
                        neccessaryPermission);
                if (checkPermissionResult != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(neccessaryPermission);
                }
            }

            handlePendingPermissions(showPermissionRationale, permissionRQCode,
                    permissionRationale, pendingPermissions);
        }
    }

    /**
     * Hide keyboard if shown
     */
    protected void hideKeyboard() {
        // getCurrentFocus returns null when no view has focus, and then there is no keyboard
        // window token to hide.
        View focused = getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // stop probe provider if no device is connected
        ProbeManager pm = ProbeManagerFactory.getManager(this);
        // The provider is stopped only when no device is selected, and is left running otherwise.
        if (pm.deviceNotSelected()) {
            pm.stopProvider();
        }
        // Stops the countdown service that AbstractActivity.startCountdownService starts.
        stopService(new Intent(this, CountdownService.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts as denied, so an unknown request code or an empty grantResults array counts as a
        // denial.
        boolean permissionDenied = true;
        if (requestCode == mPermissionRQCode) {
            if (grantResults.length > 0) {
                permissionDenied = false;
                // i indexes permissions in step with grantResults, so the rationale check looks at
                // the permission that was refused.
                int i = 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // permission denied
                        permissionDenied = true;
                        // true if user has selected never ask again
                        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            permissionDenialWarning = getString(R.string.never_ask_permission_denial_warning);
                        }
                        // Stops at the first refusal; e.g. results GRANTED, DENIED, GRANTED stop
                        // at index 1, and the rest are not examined.
                        break;
                    }
                    i++;
                }
            } else {
                // not granted
                permissionDenied = true;
            }
        } else {
            // permissionDenied stays true here, so a stored warning is still shown for a foreign
            // request code.
            com.orhanobut.logger.Logger.e("Unknown permission request code!");
        }

        // A null or empty warning suppresses the dialog even when a permission was refused.
        boolean showPermissionDenialWarning = permissionDenialWarning != null && permissionDenialWarning.length() > 0;

        if (permissionDenied && showPermissionDenialWarning) {
            NorvolinDialog norvolinDialog = new NorvolinDialog(this, getString(R.string.permissions),
                    permissionDenialWarning);
            norvolinDialog.setButtonPositiveText(getString(R.string.common_ok));
            norvolinDialog.build(
                    new NorvolinDialog.DialogListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            if (exitOnPermissionDenial) {

                                finish();

                            }

                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }
                    });
            norvolinDialog.hideNegativeButton();

            norvolinDialog.show();
            // Cleared after showing, so a later denial shows no dialog unless
            // checkRuntimePermissions sets a warning again or the never-ask-again branch does.
            permissionDenialWarning = "";
        }
    }

    /**
     * Sends device information to server.
     * @param userId the user id
     * @param currentApplication the current application as a String
     * @param callerClass the caller class as a String
     *
     */
    protected void sendDeviceInfo(int userId, String currentApplication, String callerClass) {
        AndroidDevice androidDevice = new AndroidDevice();
        androidDevice.setUserId(userId);
        androidDevice.setCurrentApplication(currentApplication);
        // The network username, chosen at startup from shared preferences, app settings or the
        // defaults, is sent as the device's API key.
        String someString = NetworkSettingsHelperFactory.getNetworkSettingsHelper().getUsername();
        androidDevice.setApiKey(someString);
        androidDevice.gatherData(getApplicationContext());
        // The device data is gathered from the application context first, then sent through
        // requestBuilder together with the caller's class name.
        requestBuilder.saveDeviceInfo(androidDevice, callerClass);
    }

}
