/*
 * One Robolectric test follows a session from login to expiry. AppHost.logIn signs in with a PIN
 * and returns the task screen. The test takes the last service the app started, which must be
 * CountdownService, and runs it by hand. It then advances the main looper's clock past
 * COUNTDOWN_TIME and checks that the login screen was started and the task screen is finishing.
 */
package com.norvolin.android.core.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.login.LoginActivity;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.utils.LoginPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The usage session that the login screen starts and every screen restarts. */
@RunWith(RobolectricTestRunner.class)
public class CountdownServiceTest {

    @Test
    public void sessionRunningOutSendsTheUserBackToTheLogin() throws Exception {
        ActivityController<MeasurementActivity> tasks = AppHost.logIn("4321");
        Intent started = null;
        // Drains the queue of started services and keeps the last one, since the countdown is
        // expected to be the latest service started at login.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started = i;
        }
        assertEquals(CountdownService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the service is created and
        // given one start command with start id 1.
        Robolectric.buildService(CountdownService.class, started).create().startCommand(0, 1);

        // One second past COUNTDOWN_TIME makes sure the countdown's delayed work has come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CountdownService.COUNTDOWN_TIME + 1000));

        Intent next = shadowOf(tasks.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tasks.get().isFinishing());

        // the login screen ends the session: no current user, no saved login
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        assertTrue(HaccpApplicationHandler.INSTANCE.noUserSet());
        assertNull(new LoginPreferences(tasks.get()).getUserPin());
    }
}
