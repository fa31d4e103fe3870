package com.norvolin.taskassistant.host;

import android.app.Activity;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.widget.EditText;

import com.norvolin.android.core.network.client.NorvolinRestClient;
import com.norvolin.android.core.settings.SettingsActivity;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.login.LoginActivity;
import com.norvolin.taskassistant.main.MeasurementActivity;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubs.server.HaccpServer;

/**
 * The host side of a run: the HACCP server stand-in on a loopback port, the key store stand-in,
 * and what a person does on the settings screen. Shared by the tests and the start harness.
 */
public final class AppHost {
    /**
     * The credentials logIn enters on the settings screen.
     */
    public static final String USER = "haccp";
    public static final String PASSWORD = "haccp-demo";
    private static HaccpServer server;
    /**
     * The application the current server was started for.
     */
    private static Object serverApplication;
    /** Called with each screen the host goes through (the start harness saves screenshots). */
    public static Consumer<Activity> onScreen;

    private AppHost() {
    }

    /** Starts the server stand-in once per run and installs the key store stand-in. */
    public static synchronized HaccpServer start() throws Exception {
        AndroidKeyStoreStandIn.install();
        startWorkManager();
        // one server per test (each test has its own application): what an earlier test posted is gone
        if (server == null || serverApplication != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            // Port 0 lets the system pick a free port. baseUrl reads it back.
            server = new HaccpServer(0, Paths.get("stubs/server/haccp-data.json")).start();
            serverApplication = RuntimeEnvironment.getApplication();
        }
        return server;
    }

    /**
     * WorkManager for this run's application, as the startup provider sets it up on a device
     * (Robolectric does not run that provider). WorkManager's own steps run on the calling thread,
     * workers on a background thread: work without delay or constraints starts once enqueued.
     */
    public static void startWorkManager() {
        // Nothing to do when WorkManager is already set up for this application.
        if (WorkManagerImpl.getInstance() != null
                && WorkManagerImpl.getInstance().getApplicationContext() == RuntimeEnvironment.getApplication()) {
            return;
        }
        // a fresh process has no database instance of an earlier run's application either
        ReflectionHelpers.setStaticField(AppDatabase.class, "INSTANCE", null);
        // Runs WorkManager's own steps inline on the calling thread.
        Executor now = Runnable::run;
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build(),
                new WorkManagerTaskExecutor(now), true));
    }

    /**
     * Only valid after start. Before it, server is null.
     */
    public static String baseUrl() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /**
     * Runs the step with the server stand-in down (connections refused), then starts it again on
     * the same port; what it held in memory is gone.
     */
    public static synchronized void whileServerDown(java.util.concurrent.Callable<?> step) throws Exception {
        // start ensures a server exists and gives the port. The restart reuses that port, so
        // baseUrl stays the same.
        int port = start().port();
        server.stop();
        try {
            step.call();
        } finally {
            // The restart is in finally, so the server comes back even when the step throws.
            server = new HaccpServer(port, Paths.get("stubs/server/haccp-data.json")).start();
        }
    }

    /**
     * Fills the connection settings as a person does: user name and password, seven taps on the
     * device id to unlock the server address, the address, then leaves the screen.
     */
    public static void enterSettings(Intent settingsIntent, String user, String password, String url) {
        // Opens the connection fragment directly, without the header list.
        Intent intent = new Intent(settingsIntent)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.ConnectionPreferencesFragment.class.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        // The controller is closed when done, also when a check fails.
        try (ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup()) {
            // The only fragment is the one named in the intent.
            PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().getFragments().get(0);
            type((EditTextPreference) fragment.findPreference(string(settings.get(), R.string.user_credentials_name_key)), user);
            type((EditTextPreference) fragment.findPreference(string(settings.get(), R.string.user_credentials_pswd_key)), password);
            Preference deviceId = fragment.findPreference(string(settings.get(), R.string.device_id_key));
            // The server address unlocks only after seven taps on the device id.
            for (int i = 0; i < 7; i++) {
                deviceId.getOnPreferenceClickListener().onPreferenceClick(deviceId);
            }
            EditTextPreference address = (EditTextPreference) fragment.findPreference(string(settings.get(), R.string.user_credentials_base_url_key));
            if (!address.isEnabled()) {
                throw new AssertionError("server address still locked after seven taps");
            }
            type(address, url);
            if (onScreen != null) {
                onScreen.accept(settings.get());
            }
            // Pausing and stopping runs what leaving the screen runs.
            settings.pause().stop();
        }
    }

    /**
     * The app's start as a person goes through it: launcher, first-launch settings, PIN, then the
     * task screen that the login opens.
     */
    public static ActivityController<MeasurementActivity> logIn(String pin) throws Exception {
        return logIn(null, pin);
    }

    /** The PIN login on the login screen that the intent (null: the launcher's) opens. */
    public static ActivityController<MeasurementActivity> logIn(Intent loginIntent, String pin) throws Exception {
        start();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        // A settings screen is started only on first launch. Later launches go straight to the
        // PIN.
        Intent settings = Shadows.shadowOf(login.get()).getNextStartedActivity();
        if (settings != null) {
            enterSettings(settings, USER, PASSWORD, baseUrl());
        }
        ((EditText) login.get().findViewById(R.id.input_pin_code)).setText(pin);
        login.get().findViewById(R.id.login_login_button).performClick();
        // A one-element array, so the lambda can store the intent.
        Intent[] next = new Intent[1];
        // The login may call the server on a background thread, so the next screen is awaited.
        await(() -> (next[0] = Shadows.shadowOf(login.get()).getNextStartedActivity()) != null);
        ActivityController<MeasurementActivity> tasks = Robolectric.buildActivity(MeasurementActivity.class, next[0]).setup();
        ShadowLooper.idleMainLooper();
        return tasks;
    }

    /** What the preference's dialog does when OK is pressed on the typed text. */
    private static void type(EditTextPreference preference, String text) {
        // A listener can refuse the text. Then, as in the dialog, nothing is stored.
        Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
        if (listener == null || listener.onPreferenceChange(preference, text)) {
            preference.setText(text);
        }
    }

    private static String string(Activity activity, int id) {
        return activity.getString(id);
    }

    /**
     * Runs the main looper until the screen's background work is done: no server call in flight,
     * Room's query threads and the app's shared executor empty, nothing due on the main looper,
     * three checks in a row (each step may start the next). After it the start-up sync and the
     * reminders it resets are settled.
     */
    public static void settle(MeasurementActivity activity) {
        // These lookups read private fields of the app, Retrofit's client and the architecture
        // executor. Renaming any of them breaks settle.
        Executor shared = ReflectionHelpers.getField(activity.getNotificationUtils(), "executor");
        Retrofit retrofit = ReflectionHelpers.getStaticField(NorvolinRestClient.class, "client");
        Dispatcher http = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        Object room = ReflectionHelpers.getField(ArchTaskExecutor.getInstance(), "mDefaultTaskExecutor");
        ThreadPoolExecutor query = ReflectionHelpers.getField(room, "mDiskIO");
        int[] quiet = {0};
        await(() -> {
            CountDownLatch drained = new CountDownLatch(1);
            // Waits up to 20 s for a no-op task on the shared executor. A timeout does not fail
            // here; the idle checks below decide.
            shared.execute(drained::countDown);
            try {
                drained.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            boolean idle = http.runningCallsCount() == 0 && http.queuedCallsCount() == 0
                    && query.getActiveCount() == 0 && query.getQueue().isEmpty()
                    && ShadowLooper.shadowMainLooper().isIdle();
            // Any busy check resets the count. Three quiet checks in a row are needed.
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        });
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void await(BooleanSupplier condition) {
        // The 20 s limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each pass runs what is due on the main looper, then sleeps 20 ms so background
            // threads can progress.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting. The condition may not hold then.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
