/*
 * Drives the app from its launcher activity as a new user would and saves a PNG of each screen it
 * reaches. The server must be running first, because the settings entered on first launch point at
 * its port. After the settings step, three PINs go through the same attempt loop, where each
 * attempt waits for either a started activity or a toast. The server is then stopped and the known
 * PIN is tried once more. The screenshot counter and AppHost's static onScreen hook are the only
 * state shared across these steps.
 */
package com.norvolin.taskassistant.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.norvolin.taskassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Start harness (README "Start"): starts the HACCP server stand-in, launches the app as Android
 * does (the manifest's application, then its launcher activity) and goes through it as a new user:
 * first-launch settings, an unknown and an empty PIN, a known PIN (-Dpin, default 1234) to the task
 * screen. Each screen shown is saved as a PNG under target/screenshots/.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Numbers the screenshots in the order taken. It is incremented before use, so the first file
     * is 1-login.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Must come before baseUrl is read, since the URL is built from this server's port.
        AppHost.start();
        System.out.println("server stand-in at " + AppHost.baseUrl() + ", application " + RuntimeEnvironment.getApplication());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match from this package's manifest; the call throws if the
        // manifest declares none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        ActivityController<? extends Activity> login = Robolectric.buildActivity(launcherClass, main).setup();
        screenshot(login.get(), "login");

        // Null when the login screen started nothing, for example when settings are already
        // stored; the settings step is then skipped.
        Intent settings = shadowOf(login.get()).getNextStartedActivity();
        if (settings != null) {
            // onScreen is static, so it is set only around this call and cleared afterwards;
            // otherwise later enterSettings calls would keep writing screenshots.
            AppHost.onScreen = activity -> screenshot(activity, "settings");
            AppHost.enterSettings(settings, AppHost.USER, AppHost.PASSWORD, AppHost.baseUrl());
            AppHost.onScreen = null;
            System.out.println("settings entered: " + AppHost.USER + " @ " + AppHost.baseUrl());
        }
        for (String pin : new String[] {"9999", "", System.getProperty("pin", "1234")}) {
            // Clears the previous attempt's toast; without this, that toast would end the wait
            // below at once.
            ShadowToast.reset();
            ((EditText) login.get().findViewById(R.id.input_pin_code)).setText(pin);
            login.get().findViewById(R.id.login_login_button).performClick();
            Intent[] next = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so it is kept in a one-element
            // array that the lambda can write to.
            AppHost.await(() -> (next[0] = shadowOf(login.get()).getNextStartedActivity()) != null
                    || ShadowToast.getLatestToast() != null);
            // No intent means a toast ended the wait. The login screen stays up for the next PIN.
            if (next[0] == null) {
                System.out.println("PIN '" + pin + "' refused: " + ShadowToast.getTextOfLatestToast());
                screenshot(login.get(), "login-refused");
                continue;
            }
            System.out.println("PIN '" + pin + "' opens " + next[0].getComponent().getShortClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            ActivityController<? extends Activity> tasks = Robolectric.buildActivity(nextClass, next[0]).setup();
            // Runs the main looper for three seconds of wall time, about sixty passes of 50 ms, so
            // background loads can post their results before the screenshot.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            screenshot(tasks.get(), "tasks");
        }
        // Within one test the application is unchanged, so start() returns the running server
        // rather than a new one, and stop() shuts it down.
        AppHost.start().stop();
        ((EditText) login.get().findViewById(R.id.input_pin_code)).setText(System.getProperty("pin", "1234"));
        login.get().findViewById(R.id.login_login_button).performClick();
        Intent[] cached = new Intent[1];
        AppHost.await(() -> (cached[0] = shadowOf(login.get()).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        // A non-null intent means the login opened a screen without reaching the server.
        System.out.println("server stopped: PIN " + (cached[0] != null ? "logs in from the cache" : "refused"));
    }

    private void screenshot(Activity activity, String name) {
        // Lets pending layout and drawing posts run, so the capture reflects the current state.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects zero sizes, so a window not yet laid out gives a 1x1 image instead
        // of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + (++shot) + "-" + name + ".png");
        // Creates target/screenshots on the first call; later calls find it already there.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (java.io.IOException e) {
            // A failed write fails the run instead of passing silently.
            throw new AssertionError(e);
        }
        System.out.println("screenshot " + out.getAbsolutePath());
    }
}
