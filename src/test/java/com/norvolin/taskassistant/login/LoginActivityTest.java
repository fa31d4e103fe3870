/*
 * Each test launches LoginActivity with no intent, fills the connection settings through AppHost,
 * then types a PIN and taps login. logIn returns the started intent, or null when a toast appeared
 * first. The tests cover a known PIN, the settings read back at start, refused PINs, a wrong
 * server password, and a repeated login after the settings are pointed at an address where nothing
 * listens.
 */
package com.norvolin.taskassistant.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelper;
import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelperFactory;
import com.norvolin.android.core.settings.SettingsActivity;
import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.main.MeasurementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Start, connection settings and PIN login, from the launcher activity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test runs with its own application, so this gives every test a fresh server;
        // baseUrl then carries that server's port.
        AppHost.start();
    }

    /** First launch opens the settings; what is entered there is what the login request uses. */
    private ActivityController<LoginActivity> launchAndConfigure(String password, String url) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Intent settings = shadowOf(login.get()).getNextStartedActivity();
        // Checks that the first launch opened the settings screen; a null intent here would throw
        // before enterSettings runs.
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        AppHost.enterSettings(settings, AppHost.USER, password, url);
        return login;
    }

    /**
     * A toast left over from an earlier attempt ends the wait at once, so callers reset
     * ShadowToast between attempts.
     */
    private static Intent logIn(ActivityController<LoginActivity> login, String pin) {
        ((EditText) login.get().findViewById(R.id.input_pin_code)).setText(pin);
        login.get().findViewById(R.id.login_login_button).performClick();
        Intent[] started = new Intent[1];
        AppHost.await(() -> (started[0] = shadowOf(login.get()).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        return started[0];
    }

    @Test
    public void knownPinOpensTaskScreen() {
        ActivityController<LoginActivity> login = launchAndConfigure(AppHost.PASSWORD, AppHost.baseUrl());
        Intent next = logIn(login, "1234");
        assertEquals(MeasurementActivity.class.getName(), next.getComponent().getClassName());
        // The current user is set by the login; the name is the one the server's data holds for
        // PIN 1234.
        assertEquals("Anna Kitchen", HaccpApplicationHandler.INSTANCE.getCurrentUser().getName());
    }

    /** The saved settings are what the next start hands the REST client (encrypted in the preferences). */
    @Test
    public void savedSettingsAreReadAtStart() {
        launchAndConfigure(AppHost.PASSWORD, AppHost.baseUrl());
        NetworkSettingsHelper settings = NetworkSettingsHelperFactory.getNetworkSettingsHelper();
        // Blanks the values and reruns Application.onCreate, so the asserted values can only come
        // from the stored preferences.
        settings.setUsername("");
        settings.setPassword("");
        settings.setBaseUrl("");
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppHost.USER, settings.getUsername());
        assertEquals(AppHost.PASSWORD, settings.getPassword());
        assertEquals(AppHost.baseUrl(), settings.getBaseUrl());
    }

    @Test
    public void unknownOrEmptyPinIsRefused() {
        ActivityController<LoginActivity> login = launchAndConfigure(AppHost.PASSWORD, AppHost.baseUrl());
        assertNull(logIn(login, "9999"));
        assertEquals(login.get().getString(R.string.login_wrong_pin), ShadowToast.getTextOfLatestToast());
        // Without this reset, the first refusal's toast would satisfy the next wait before the
        // empty PIN is handled.
        ShadowToast.reset();
        assertNull(logIn(login, ""));
        assertEquals(login.get().getString(R.string.login_wrong_pin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongServerPasswordFindsNoUser() {
        ActivityController<LoginActivity> login = launchAndConfigure("wrong", AppHost.baseUrl());
        // With the wrong password, no screen is started; the wait ends on a toast instead.
        assertNull(logIn(login, "1234"));
    }

    @Test
    public void cachedUserLogsInWithServerDown() {
        ActivityController<LoginActivity> login = launchAndConfigure(AppHost.PASSWORD, AppHost.baseUrl());
        // This first login, made while the server is reachable, is what lets the second one below
        // succeed.
        assertEquals(MeasurementActivity.class.getName(), logIn(login, "5678").getComponent().getClassName());
        // the server stops answering: nothing listens at the address any more
        AppHost.enterSettings(new Intent(login.get(), SettingsActivity.class), AppHost.USER, AppHost.PASSWORD,
                "http://127.0.0.1:9/");
        // Same PIN against the address with no listener; the test expects the task screen to open
        // all the same.
        Intent next = logIn(login, "5678");
        assertEquals(MeasurementActivity.class.getName(), next.getComponent().getClassName());
    }
}
