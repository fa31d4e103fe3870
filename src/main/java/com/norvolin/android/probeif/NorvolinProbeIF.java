/*
 * Bound service through which one client chooses a probe type, passes in a Bluetooth device and
 * tunes the running probe with numbered Messenger messages. The client first sends message 1 with
 * its replyTo messenger; any other message before that is rejected. Replies carry 0 or -1 in arg1,
 * and status goes out as message 9. Type 2 starts a ProbeSession and type 3 a ProbeBluetoothThread
 * on a worker thread; cleanup runs before each type change and on unregister, bind, rebind, start,
 * unbind and destroy, so at most one runner exists.
 */
package com.norvolin.android.probeif;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * A generic probe interface Service.
 * Every client must bind to the service and register its reply messenger before sending
 * other messages.
 * To disconnect, unregister or unbind.
 */

public class NorvolinProbeIF extends Service {

    protected boolean debugLogging = false;
    protected int probeType = 0;
    /**
     * Reply channel of the single registered client; while it is null every send helper returns
     * without sending.
     */
    private Messenger clientMessenger;
    /**
     * At most one of these two runners is non-null; worker is the thread that runs it.
     */
    ProbeSession probeRunner = null;
    ProbeBluetoothThread temperRunner = null;
    Thread worker = null;
    /**
     * Set to 1 by cleanup; callers of setStatus change it and push it to the client.
     */
    protected int status;
    protected BluetoothDevice device;

    // -------------------------------------------------------------------------------------------
    //  Client (Activity) communications below
    // -------------------------------------------------------------------------------------------

    // messages sent to client

    /**
     * Sends a Message to client
     *
     * @param msg to send to client.
     */
    protected boolean sendMessage(Message msg) {
        // Returns false when no client is registered or the send throws, for example a
        // RemoteException once the client's process has died, so callers can tell whether the
        // message was delivered.
        if (clientMessenger == null) return false;
        try {
            clientMessenger.send(msg);
        } catch (Exception e) {
            log(e.toString());
            return false;
        }
        return true;
    }

    private void sendDemoResult(int result) {
        if (clientMessenger == null) return;
        try {
            // Reply codes reuse the request codes: 3 demo, 5 device, 6 probe type, 7 channel, each
            // with the result in arg1; 9 carries the status.
            clientMessenger.send(Message.obtain(null, 3, result, 0));
        } catch (RemoteException e) {
            log(e.toString());
        }
    }

    private void sendChannelResult(int result) {
        if (clientMessenger == null) return;
        try {
            clientMessenger.send(Message.obtain(null, 7, result, 0));
        } catch (RemoteException e) {
            log(e.toString());
        }
    }

    private void sendProbeTypeResult(int result) {
        if (clientMessenger == null) return;
        try {
            clientMessenger.send(Message.obtain(null, 6, result, 0));
        } catch (RemoteException e) {
            log(e.toString());
        }
    }

    private void sendDeviceResult(int result) {
        if (clientMessenger == null) return;
        try {
            clientMessenger.send(Message.obtain(null, 5, result, 0));
        } catch (RemoteException e) {
            log(e.toString());
        }
    }

    private void sendStatus() {
        if (clientMessenger == null) return;
        try {
            clientMessenger.send(Message.obtain(null, 9, status, 0));
        } catch (RemoteException e) {
            log(e.toString());
        }
    }

    // messages from client

    protected final Messenger messenger = new Messenger(new IncomingHandler());

    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // only the register message (1) is accepted before a client is registered
            if (clientMessenger == null && msg.what != 1) {
                log("ERROR: must do register first");
                return;
            }
            switch (msg.what) {
                case 1: // register
                    log("registering client");
                    // Registering again replaces the previous client. A missing replyTo leaves the
                    // service unregistered, so later messages are rejected again.
                    clientMessenger = msg.replyTo;
                    if (clientMessenger == null) {
                        log("missing replyTo value");
                    }
                    break;
                case 2: // unregister
                    log("unregister");
                    cleanup();
                    clientMessenger = null;
                    break;
                case 3: // demo mode
                    applyDemo(msg.arg1);
                    break;
                case 4: // debug logging
                    setDebugLogging(msg.arg1);
                    break;
                case 7: // CSP probe channel
                    applyChannel(msg.arg1);
                    break;
                case 6: // probe type
                    applyProbeType(msg.arg1);
                    break;
                case 5: // bluetooth device
                    // A non-null obj must be a BluetoothDevice or the cast throws; null clears the
                    // stored device.
                    if (msg.obj != null) {
                        setBluetoothDevice((BluetoothDevice) msg.obj);
                    } else {
                        setBluetoothDevice(null);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    // functions for set interface form the client.

    private void setDebugLogging(int debug) {
        if (debug == 0) {
            debugLogging = false;
        } else {
            debugLogging = true;
        }
    }

    /**
     * Disconnects the active runner, if any, stores the device (null clears it) and always replies
     * with result 0 in message 5.
     */
    private void setBluetoothDevice(BluetoothDevice device) {
        if (probeRunner != null) {
            probeRunner.disconnect();
        } else if (temperRunner != null) {
            temperRunner.disconnect();
        }
        this.device = device;
        if (this.device != null) {
            log("got btdevice: " + this.device.getName() + "(" + this.device.getAddress() + ")");
        } else {
            log("btdevice cleared");
        }
        sendDeviceResult(0);
        return;
    }

    /**
     * Replies 0 only when a runner exists and accepts the mode. For example, demo 1 sent before
     * any probe type gives message 3 with arg1 -1.
     */
    private void applyDemo(int demo) {
        log("setdemo: " + demo);
        boolean res = false;
        if (demo == 0) {
            if (probeRunner != null) {
                res = probeRunner.setDemoMode(false);
            } else if (temperRunner != null) {
                res = temperRunner.setDemoMode(false);
            }
        } else {
            if (probeRunner != null) {
                res = probeRunner.setDemoMode(true);
            } else if (temperRunner != null) {
                res = temperRunner.setDemoMode(true);
            }
        }
        if (res) {
            sendDemoResult(0);
        } else {
            sendDemoResult(-1);
        }
        return;
    }

    /**
     * Only a CSP session (type 2) accepts a channel; under type 3 or 0 the reply is always -1.
     */
    private void applyChannel(int channel) {
        log("set channel = " + channel);
        boolean res = false;
        if (probeRunner != null) {
            res = probeRunner.setProbeId(channel);
        }
        if (res) {
            sendChannelResult(0);
        } else {
            sendChannelResult(-1);
        }
        return;
    }

    /**
     * Tears down the current runner before starting a new one, so switching types never leaves two
     * workers. Example: type 5 falls to default, resets probeType to 0 and replies -1, while type
     * 2 starts a ProbeSession thread and replies 0. Either way the status, which cleanup set to 1,
     * is sent next.
     */
    private void applyProbeType(int type) {
        log("set probetype = " + type);
        boolean res = true;
        cleanup();
        probeType = type;
        switch (probeType) {
            case 2: // CSP bluetooth probe
                probeRunner = new ProbeSession(this);
                worker = new Thread(probeRunner);
                worker.start();
                break;
            case 3: // BLE temperature probe
                temperRunner = new ProbeBluetoothThread(this);
                worker = new Thread(temperRunner);
                worker.start();
                break;
            case 0:
                break;
            default:
                probeType = 0;
                res = false;
        }
        if (res) {
            sendProbeTypeResult(0);
        } else {
            sendProbeTypeResult(-1);
        }
        sendStatus();
        return;
    }

    // -------------------------------------------------------------------------------------------
    // Utility functions for subclasses
    // -------------------------------------------------------------------------------------------

    protected void log(String what) {
        if (!debugLogging) return;
    }

    // -------------------------------------------------------------------------------------------
    //  Service implementation functions below
    // -------------------------------------------------------------------------------------------

    @Override
    public void onCreate() {
        log("onCreate");
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        log("onBind");
        // Each new binding starts without any runner left from an earlier client.
        cleanup();
        return messenger.getBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        log("onRebind");
        cleanup();
        clientMessenger = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startIdent) {
        log("onStart");
        cleanup();
        // START_STICKY asks the system to recreate the service if it is killed; the runner is
        // cleared here regardless.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("onUnbind");
        cleanup();
        clientMessenger = null;
        stopSelf();
        // Returning false asks not to receive onRebind for later clients, and stopSelf ends the
        // started state once the client leaves.
        return false;
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        cleanup();
    }

    /**
     * Can run repeatedly, since null runners and a null worker are skipped. It asks the active
     * runner to stop, interrupts the worker and waits at most 2000 ms, so a runner that ignores
     * both can outlive this call; exceptions here are only logged.
     */
    private void cleanup() {
        log("clean probes");
        if (probeRunner != null) {
            probeRunner.stop();
        }
        probeRunner = null;
        if (temperRunner != null) {
            temperRunner.requestStop();
        }
        temperRunner = null;
        // Set before the early return, so type and status reset even when no worker thread exists.
        probeType = 0;
        status = 1;
        log("clean threads");
        if (worker == null) return;
        try {
            worker.interrupt();
        } catch (Exception e) {
            log("thr intr.: " + e.toString());
        }
        try {
            worker.join(2000);
        } catch (Exception e) {
            log("thr join: " + e.toString());
        }
        worker = null;
    }

    /**
     * Stores the status and reports it to the client as message 9. If no client is registered, it
     * only stores the status.
     */
    protected void setStatus(int status) {
        this.status = status;
        sendStatus();
        return;
    }

}
