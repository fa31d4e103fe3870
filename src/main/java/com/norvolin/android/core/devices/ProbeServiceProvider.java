package com.norvolin.android.core.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norvolin.android.core.BaseApplication;
import com.norvolin.android.probeif.NorvolinCSPProbe;
import com.norvolin.android.probeif.NorvolinProbeIF;
import com.norvolin.android.probeif.NorvolinTemperProbe;

/**
 * Provider of type 1: a classic Bluetooth probe read by the NorvolinProbeIF service. It binds the
 * service, registers, hands it the paired device and the probe type (2 CSP contamination probe,
 * any other the temperature probe, service type 3), and passes status and readings on.
 */
class ProbeServiceProvider extends BTProvider {

    private final Context context;
    private final ProbeManager manager;
    private final Messenger replyMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onServiceMessage(msg);
        }
    });
    private Messenger service;
    private boolean bound = false;
    private int probeType;
    private String serialNumber;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new Messenger(binder);
            Message register = Message.obtain(null, 1);
            register.replyTo = replyMessenger;
            send(register);
            send(Message.obtain(null, 5, findDevice(serialNumber)));
            send(Message.obtain(null, 6, probeType == 2 ? 2 : 3, 0));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            handleConnectionState(1);
        }
    };

    ProbeServiceProvider(Context context, ProbeManager manager) {
        super();
        this.context = context.getApplicationContext();
        this.manager = manager;
        mListener = manager;
        mSharedPreferences = context.getSharedPreferences(BaseApplication.DEVICE_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Service status 0 ready, 1 closed, 2 connecting, 3 reading the probe's identity, 4 failed.
     */
    @Override
    protected int fixConnectionST(int connState) {
        switch (connState) {
            case 0:
                return 6;
            case 1:
                return 3;
            case 2:
                return 5;
            case 3:
                return 2;
            case 4:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    protected void start(int userId, String serialNumber) {
        if (bound) {
            return;
        }
        this.probeType = userId;
        this.serialNumber = serialNumber;
        bound = context.bindService(new Intent(context, NorvolinProbeIF.class), connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            handleConnectionState(1);
        }
    }

    @Override
    protected void stop() {
        if (!bound) {
            return;
        }
        send(Message.obtain(null, 2));
        context.unbindService(connection);
        bound = false;
        service = null;
        handleConnectionState(3);
    }

    @Override
    int getType() {
        return 1;
    }

    private BluetoothDevice findDevice(String fullName) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String mac = getMac(fullName);
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }

    private void send(Message msg) {
        if (service == null) {
            return;
        }
        try {
            service.send(msg);
        } catch (RemoteException e) {
            handleConnectionState(1);
        }
    }

    private void onServiceMessage(Message msg) {
        if (msg.what == 9) {
            handleConnectionState(fixConnectionST(msg.arg1));
        } else if (msg.what == 8) {
            Bundle data = msg.getData();
            data.setClassLoader(getClass().getClassLoader());
            if (msg.arg1 == 3) {
                NorvolinTemperProbe probe = data.getParcelable(null);
                if (probe != null) {
                    mListener.updateTemperature((float) probe.minTemp);
                }
            } else if (msg.arg1 == 2) {
                NorvolinCSPProbe probe = data.getParcelable(null);
                if (probe != null) {
                    manager.updateContamination(probe.rangeMin, probe.rangeMax, probe.sensitivity,
                            probe.interval, probe.probeType);
                }
            }
        }
    }

    private void handleConnectionState(int connState) {
        mIsConnected = connState == 6;
        mListener.updateStatus(connState);
        mListener.notifyConnectionListeners(connState);
    }
}
