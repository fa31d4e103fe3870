/*
 * Registers and unregisters receivers for device events through LocalBroadcastManager, so they
 * only get broadcasts sent inside this app process; all of them share one static filter.
 */
package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class BroadcastRegistry {

    /**
     * Built once in the static block, so every receiver registered here listens to the same fixed
     * set of actions.
     */
    private static IntentFilter filter = new IntentFilter();

    static {
        filter.addAction("uk.co.etiltd.thermalib.dnew");
        filter.addAction("uk.co.etiltd.thermalib.ddel");
        filter.addAction("uk.co.etiltd.thermalib.dscncmplt");
        filter.addAction("uk.co.etiltd.thermalib.dcnxchng");
        filter.addAction("uk.co.etiltd.thermalib.dmsg");
        filter.addAction("uk.co.etiltd.thermalib.dupd");
        filter.addAction("uk.co.etiltd.thermalib.drfrcmplt");
        filter.addAction("uk.co.etiltd.thermalib.dnot");
        filter.addAction("uk.co.etiltd.thermalib.drssi");
        filter.addAction("uk.co.etiltd.thermalib.dbat");
        filter.addAction("uk.co.etiltd.thermalib.drdy");
        filter.addAction("uk.co.etiltd.thermalib.unxdscn");
        filter.addAction("uk.co.etiltd.thermalib.svrqcmpl");
        filter.addAction("uk.co.etiltd.thermalib.dvrqaccmpl");
        filter.addAction("uk.co.etiltd.thermalib.dvrvaccmpl");
        filter.addAction("uk.co.etiltd.thermalib.remotesc");
        filter.addAction("uk.co.etiltd.thermalib.cacheup");
        filter.addAction("uk.co.etiltd.thermalib.cachefull");
    }

    /**
     * Accepts any object and does nothing unless it is a BroadcastReceiver, so a null or a
     * receiver of another type is simply ignored.
     */
    static void unregister(Context context, Object receiver) {
        if (receiver instanceof BroadcastReceiver) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.unregisterReceiver((BroadcastReceiver) receiver);
        }
    }

    /**
     * Each call registers the receiver with the full shared filter.
     */
    static void register(Context context, DeviceBroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }
}
