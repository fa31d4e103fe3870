package com.norvolin.android.core.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.norvolin.android.core.helpers.settings.SettingsHelper;
import com.norvolin.android.core.helpers.settings.SettingsHelperFactory;
import com.norvolin.android.core.services.CountdownService;
import com.norvolin.android.core.views.ToastMaker;
import com.norvolin.android.core.views.widgets.LoadingDialog;
import com.norvolin.android.core.views.widgets.NorvolinDialog;

/**
 * Base activity that tracks an app-wide usage session, which all activities share through static
 * fields.
 */
public abstract class AbstractActivity extends AppCompatActivity {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Static, so the remaining time and last use survive switching activities.
     */
    protected static long loginTimeLeft = CountdownService.COUNTDOWN_TIME;
    protected static long lastUsedAt = System.currentTimeMillis();

    protected LoadingDialog loader;
    protected NorvolinDialog infoDialog;
    protected AlertDialog alertDialog;

    protected SettingsHelper settings;
    protected ToastMaker toastMaker;
    // will be the Activity where users should get redirected
    // after session expiration
    private static Class<?> initialActivity;

    // user defined
    protected String ACTION_CLEAR_USAGE_SESSION =
            "com.norvolin.android.core.activities.ACTION_CLEAR_USAGE_SESSION";

    private void initUIWidgets(Context ctx) {
        loader = new LoadingDialog(ctx);
    }

    private void initApplicationHandlers() {

    }

    /**
     * Tick broadcasts update the remaining time, and the finished broadcast ends the session.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.norvolin.android.core.services.action_countdown_finished".equals(intent.getAction())) {
                // countdown has expired
                usageSessionExpired();
            } else if ("com.norvolin.android.core.services.action_countdown_tick".equals(intent.getAction())) {
                // update countdown's leftover time
                if (intent.getLongExtra("com.norvolin.android.core.services.countdown_time_left", -1) != -1) {
                    // A tick without the extra gives -1 and is ignored, so the last known time
                    // stays.
                    loginTimeLeft = intent.getLongExtra("com.norvolin.android.core.services.countdown_time_left", -1);
                }
            }
        }
    };

    /**
     * Sets the Activity users get redirected to after the usage session has expired.
     * @param activity the Activity to redirect to.
     *
     */
    public static void setInitialActivity(Class<?> activity) {
        initialActivity = activity;
    }

    /**
     * Checks if countdown has expired.
     * @return true if countdown has expired, false otherwise.
     *
     */
    private boolean usageTimeExpired() {
        // Expired when the idle time exceeds the remaining time, e.g. last use 10 000 ms ago with
        // 8 000 ms left.
        return (System.currentTimeMillis() - lastUsedAt > loginTimeLeft);
    }

    /**
     * Provides the functionality to dismiss the loader dialog.
     *
     */
    public void dismissLoader(){
        runOnUiThread(() -> loader.dismiss());
    }

    /**
     * Returns the version name of the app.
     * @return The version name as string
     *
     */
    protected String getVersion(){
        try {
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            com.orhanobut.logger.Logger.e(e.toString());
        }
        return "";
    }

    /**
     * Marks now as the last use and restarts the full countdown time.
     */
    protected void initUsageTimeParams(){
        lastUsedAt = System.currentTimeMillis();
        loginTimeLeft = CountdownService.COUNTDOWN_TIME;
    }

    /**
     * Overrides onCreate and provides the functionality to initialize all the necessary UI-Views
     * and Application handlers.
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUIWidgets(this);
        initApplicationHandlers();
        settings = SettingsHelperFactory.getSettingsHelper(getApplicationContext());

        toastMaker = new ToastMaker(this);
    }

    /**
     * Overrides onMenuOpened and provides the functionality to restart the countdown service.
     *
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Opening a menu counts as user activity and restarts the session time.
        startCountdownService();
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Overrides onOptionItemsSelected and provides the functionality to restart countdown service.
     *
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startCountdownService();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overrides onPause and provides the functionality to unregister a locally registered
     * broadcast receiver, dismiss all shown UI-Dialogs and UI-Loaders.
     *
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered here and registered again in startCountdownService, so only the visible
        // activity reacts to countdown broadcasts.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        if (infoDialog != null)
            infoDialog.dismiss();

        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();

        if (loader != null)
            loader.dismiss();


    }

    /**
     * Overrides onResume and provides the functionality to check upon the app's UI-session expiration
     * and to start the countdown service respectively.
     *
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Checked before the countdown restarts, because startCountdownService resets lastUsedAt
        // and the check would then always pass.
        if (usageTimeExpired()) {
            usageSessionExpired();
        }
        startCountdownService();
    }

    /**
     * Retrieves a string from resources by a given resolveId.
     * @param id The string's resource id
     * @return The requested string
     *
     */
    protected String resolveString(int id) {
        return getResources().getString(id);
    }

    /**
     * Shows a toast for an unsuccessful action.
     * @param id The resId of the message that must be shown.
     *
     */
    protected void showErrorToast(int id){
        toastMaker.showErrorToast(getString(id));
    }

    /**
     * Shows a loader dialog.
     * @param id The string's resource id
     *
     */
    public void showLoader(int id) {
        runOnUiThread(() -> loader.show(resolveString(id)));
    }

    /**
     * Shows a toast for a successful action.
     * @param id The resId of the message that must be shown.
     *
     */
    protected void showSuccessToast(int id){
        toastMaker.showSuccessToast(getString(id));
    }

    /**
     * Shows a toast message.
     * @param text The message text.
     *
     */
    public void showToast(String text){
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast for a warning action.
     * @param id The resId of the message that must be shown.
     *
     */
    protected void showWarningToast(int id){
        toastMaker.showWarningToast(getString(id));
    }

    /**
     * Starts the countdown service and initiates the local broadcast receiver in its position.
     *
     */
    protected void startCountdownService() {
        // Resets the session first, so every call also counts as activity.
        initUsageTimeParams();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norvolin.android.core.services.action_countdown_finished");
        intentFilter.addAction("com.norvolin.android.core.services.action_countdown_tick");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(intentFilter));
        startService(new Intent(this, CountdownService.class));
    }

    /**
     * Resets the usage session and redirects the user to the initial activity.
     *
     */
    protected void usageSessionExpired() {
        initUsageTimeParams();
        // The initial activity itself is never restarted, so it cannot loop into itself.
        if (initialActivity != null && getClass() != initialActivity) {
            finish();
            Intent i = new Intent(this, initialActivity);
            i.setAction(ACTION_CLEAR_USAGE_SESSION);
            // CLEAR_TOP removes the activities above an existing instance of the initial activity.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

}
