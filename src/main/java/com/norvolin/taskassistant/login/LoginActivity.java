package com.norvolin.taskassistant.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norvolin.android.core.activities.AbstractLoginActivity;
import com.norvolin.android.core.activities.ProbeListActivity;
import com.norvolin.android.core.network.services.BaseService;
import com.norvolin.android.core.settings.SettingsActivity;
import com.norvolin.taskassistant.HaccpApplication;
import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.HaccpMobileUser;
import com.norvolin.taskassistant.data.entities.StatusAwareData;
import com.norvolin.taskassistant.data.network.HaccpRequestBuilder;
import com.norvolin.taskassistant.databinding.ActivityLoginBinding;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.utils.LoginPreferences;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Launcher screen: the user logs in with a PIN. On the very first launch the connection settings
 * open first.
 */
public class LoginActivity extends AbstractLoginActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public LoginPreferences loginPreferences;

    private ActivityLoginBinding binding;
    private UserListViewModel userListViewModel;
    // The intent that brought the user here; a reminder's extras go on to the task screen.
    private Intent startIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger Android needs injection before super.onCreate; viewModelFactory is used below in
        // this method.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A usage session starts here, and an expired one comes back here.
        setInitialActivity(LoginActivity.class);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPreferences = getSharedPreferences(HaccpApplication.PREFERENCES, MODE_PRIVATE);
        requestBuilder = HaccpRequestBuilder.getInstance(getApplicationContext());
        userListViewModel = new ViewModelProvider(this, viewModelFactory).get(UserListViewModel.class);

        binding.labelVersion.setText(getVersion());
        binding.loginLoginButton.setOnClickListener(v -> logIn());
        checkInitialLaunch();
        readIntent(getIntent());
    }

    /**
     * A later intent to this running screen replaces the stored one, so its reminder extras and
     * session clearing apply too.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
    }

    /** An expired usage session logs the user out, as the task screen's logout does. */
    private void readIntent(Intent intent) {
        startIntent = intent;
        if (ACTION_CLEAR_USAGE_SESSION.equals(intent.getAction())) {
            HaccpApplicationHandler.INSTANCE.setCurrentUser(null);
            loginPreferences.saveLogout();
        }
    }

    @Override
    protected void logIn() {
        // Spaces around the PIN are dropped; a number beyond the int range, like 9999999999, fails
        // verifyPin and counts as wrong.
        String pin = binding.inputPinCode.getText().toString().trim();
        if (!verifyPin(pin)) {
            showErrorToast(R.string.login_wrong_pin);
            return;
        }
        fetchUsersAndVerifyPin(pin);
    }

    /**
     * The users are fetched from the server; without a connection the ones stored earlier are
     * used.
     */
    @Override
    protected void fetchUsersAndVerifyPin(String pin) {
        // Safe to parse, as verifyPin passed. Leading zeros are lost, so "0042" and "42" both look
        // up 42.
        LiveData<StatusAwareData<HaccpMobileUser>> userLive = userListViewModel.getUserByPin(Integer.parseInt(pin));
        // The repository shares one LiveData; its current value answers an earlier login.
        final StatusAwareData<HaccpMobileUser> previous = userLive.getValue();
        // Observers from an earlier attempt are dropped, so one result is not handled twice.
        userLive.removeObservers(this);
        userLive.observe(this, result -> {
            // observe() delivers the current value at once; that old answer is skipped by
            // identity.
            if (result == previous) {
                return;
            }
            // Only the first new result is handled; a later update of the shared LiveData does not
            // log in again. After a wrong PIN the next click observes anew.
            userLive.removeObservers(this);
            HaccpMobileUser user = result.getData();
            if (user == null) {
                showErrorToast(R.string.login_wrong_pin);
                return;
            }
            HaccpApplicationHandler.INSTANCE.setCurrentUser(user);
            loginPreferences.saveLogin();
            // PushWorker sends the queued device info by this endpoint.
            sendDeviceInfo(user.getId(), getPackageName(), BaseService.POST_DEVICE);
            // The PIN is cleared so it is not shown when the user comes back to this screen.
            binding.inputPinCode.setText("");
            Intent next = new Intent(this, MeasurementActivity.class);
            if (startIntent != null && startIntent.getBooleanExtra("notification", false)) {
                // The task screen reads a reminder on resume only from a new task, as the reminder's
                // own intent is.
                next.putExtras(startIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent = null;
            }
            startActivity(next);
        });
    }

    /**
     * The Bluetooth icon of the base class, coloured by the probe connection, opens the probe list
     * (temperature probes, any paired device class).
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_bt_status, Menu.NONE, R.string.menu_bt_status)
                .setIcon(bluetoothIcon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bt_status) {
            startProbeListActivity(ProbeListActivity.PARAM_KEY_PROBE_TYPE, 3, ProbeListActivity.PARAM_KEY_DEVICE_CLASS, -1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void startSettingsActivity() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * A PIN is a number; empty text is not.
     */
    @Override
    protected boolean verifyPin(String pin) {
        // Any text parseInt accepts passes; "12a", empty text and out-of-range numbers do not.
        try {
            Integer.parseInt(pin);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
