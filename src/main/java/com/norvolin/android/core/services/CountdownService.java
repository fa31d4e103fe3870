/*
 * Started service that runs a single CountDownTimer and reports on it through local broadcasts.
 * Each start command cancels and restarts the timer, so the countdown resets to the full time.
 * Each tick sends ACTION_COUNTDOWN_TICK with the remaining milliseconds, and the end sends
 * ACTION_COUNTDOWN_FINISHED. onDestroy cancels the timer, and binding is not supported.
 */
package com.norvolin.android.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CountdownService extends Service {

    private final String TAG = getClass().getSimpleName();

    private Intent broadcastIntent;
    public final static String ACTION_COUNTDOWN_TICK = "com.norvolin.android.core.services.action_countdown_tick";
    public final static String ACTION_COUNTDOWN_FINISHED = "com.norvolin.android.core.services.action_countdown_finished";
    public final static String COUNTDOWN_TIME_LEFT = "com.norvolin.android.core.services.countdown_time_left";

    /**
     * 1000*60*60*10 is 36,000,000 ms, or 10 hours. The interval is 600,000 ms, or 10 minutes.
     * These are read when each service instance creates its timer, so changing them later does not
     * affect a running instance.
     */
    public static long COUNTDOWN_TIME = 1000 * 60 * 60 * 10;    // total time
    public static long COUNTDOWN_INTERVAL = 1000 * 60 * 10;     // call onTick every x milliseconds

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private CountDownTimer timer = new CountDownTimer(COUNTDOWN_TIME, COUNTDOWN_INTERVAL) {

        @Override
        public void onTick(long millisUntilFinished) {
            broadcastIntent = new Intent(ACTION_COUNTDOWN_TICK);
            // The remaining time is a long in milliseconds, so receivers read it with
            // getLongExtra.
            broadcastIntent.putExtra(COUNTDOWN_TIME_LEFT, millisUntilFinished);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
        }

        @Override
        public void onFinish() {
            broadcastIntent = new Intent(ACTION_COUNTDOWN_FINISHED);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
        }
    };

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancelling before start makes a repeated start command begin again from COUNTDOWN_TIME.
        timer.cancel();
        timer.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent i) {
        return null;
    }
}
