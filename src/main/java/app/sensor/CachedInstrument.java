/*
 * Models an instrument whose data comes from a cloud service rather than a direct link. connect
 * sets CONNECTING and posts the fetch runnable on the transport's worker handler. Each run polls
 * the cached record, applies newer ones (marking the device CONNECTED and resizing its channels)
 * and broadcasts pending packet ids. It posts itself again while the state stays CONNECTED or
 * CONNECTING. A small poll state machine picks the repeat interval and decides when to report the
 * device found. A connectivity receiver calls refresh2, which reconnects or disconnects depending
 * on wantConnected and the network.
 */
package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.sensor.DeviceManager.DeviceEventListener;

import com.norvolin.android.core.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Instrument reached through the cloud service.
 *
 * While connected, its settings and readings are fetched from the cloud periodically.
 */
@SuppressWarnings("unused")
class CachedInstrument extends BaseDevice {
  /**
   * Grace period after the last record's end time; fail only disconnects once this much time has
   * passed.
   */
  static long FETCH_DELAY_MS = 1000L;
  // For logging purposes only
  private static String TAG = "CloudDevice";
  private final int connectTimeoutMs = 15000;
  private static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss.SSS");
  private CloudTransport owner;
  private SensorClient api;
  private long lastRequestTime = 0L;
  /**
   * Starts as the short id plus a fixed suffix; toRealDevice later sets it to the cloud's
   * connection name, and getSerial returns it.
   */
  private String serial;
  private String deviceName = "";
  /**
   * Holds the sensor count despite its name: setSignal writes it and getSensorCount returns it.
   */
  private int signalStrength = 0;
  /**
   * Cleared on connect reset and disconnect; while false, a poll in the normal state calls
   * requestFetch, which sets it again.
   */
  private boolean autoReconnect = false;
  /**
   * Base and stop times of the last polled record; they are zeroed on connect and disconnect so
   * that the next record counts as new.
   */
  private long lastSettingsStamp;
  private long lastBroadcastStamp;
  private BroadcastReceiver networkReceiver;
  /**
   * currentSeries is the snapshot taken at the last requestFetch; latestSeries is the last record
   * applied and is the one the sensors read.
   */
  private RecordingSession currentSeries;
  private RecordingSession latestSeries;

  /**
   * Whether a connection was requested; refresh2 only reconnects while this is true.
   */
  private boolean wantConnected;

  private int fetchIntervalMs = 10000;
  private final int stateNormal = 0;
  private final int stateWaitInstrument = 1;
  private final int stateWaitUpdates = 2;

  /**
   * Current poll state, one of the three constants above; stateChangedAt marks when the quiet
   * timer of the wait-for-updates state started.
   */
  private int state2 = stateNormal;
  private long stateChangedAt = 0;
  /**
   * Set when refresh2 starts a fetch, so that the next poll broadcasts that the refresh is
   * complete.
   */
  private boolean refreshPending = false;

  private final int retryIntervalMs = 10000;


  /**
   * Starts UNREGISTERED on transport type 2 and registers the connectivity receiver straight away,
   * so network changes reach refresh2 even before connect is called.
   */
  CachedInstrument(Context context, String serial, CloudTransport transport) {
    super(context, serial, 2, Device.ConnectionState.UNREGISTERED);
    this.deviceName = IdFormatter.formatId(serial);
    this.serial = IdFormatter.shortId(this.deviceName) + " Therma WiFi";
    this.owner = transport;
    this.api = transport.getApi();

    currentSeries = new RecordingSession();
    latestSeries = new RecordingSession();
    wantConnected = false;

    registerNetworkReceiver(getContext());
  }

  /**
   * Update settings from the cloud
   *
   * Execute periodically as long as the device remains connected
   */
  Runnable fetch =
    new Runnable() {
      @Override
      public void run() {
        String msg = deviceName + " mFetchTask run()";

        // Runs on the transport's worker handler. The state is checked again after polling because
        // poll can disconnect through fail, and then the loop must not post itself again.
        if (isConnectedState()) {
          poll();
          fetchPackets2();
        }

        // and schedule again if connected
        if (isConnectedState()) {
          scheduleFetch();
        }
      }
    };

  @Override
  public int getSensorCount() {
    return signalStrength;
  }

  /**
   * Sets the sensor count, refreshing the channels when it changes.
   */
  void setSignal(int count) {
      int current = signalStrength;
      signalStrength = count;

      // Channels are resynced only when the count changes, because notifyChannels also drops every
      // cached sample.
      if (signalStrength != current) {
          notifyChannels();
      }
  }

  @Override
  public String getName() {
    return deviceName;
  }

  @Override
  public String getSerial() {
    return serial;
  }

  void setSerial(String serial) {
    this.serial = serial;
  }

  @Override
  public void connect()
          throws IllegalStateException, TransportException {

    // Both checks throw before any state changes, so a failed connect leaves wantConnected and the
    // receiver as they were.
    if (!owner.isAvailable()) {
      throw new TransportException("Service is not connected");
    }

    if (getState() == Device.ConnectionState.UNAVAILABLE) {
      throw new TransportException("Device is not available");
    }

    wantConnected = true;
    // disconnect unregisters the receiver, so a later connect has to register a new one.
    if (networkReceiver == null) {
      registerNetworkReceiver(getContext());
    }
    initiateConnection();
  }

  @Override
  public void disconnect() throws IllegalStateException {
    // Passing false clears wantConnected, but only if the device is connected; the receiver is
    // removed either way.
    disconnectInternal(false);
    if (networkReceiver != null) {
      getContext().unregisterReceiver(networkReceiver);
      networkReceiver = null;
    }
  }

  private void logSettingsUpdate(long servertime, boolean wusb, long broadcast, boolean wusf) {

    String s1 = TIME_FORMAT.format(new Date(servertime));
    String s = wusb ? "*" : " ";

    String s2 = TIME_FORMAT.format(new Date(broadcast));
    String s3 = wusf ? "*" : " ";

    String s4 = TIME_FORMAT.format(new Date(lastRequestTime));
    String msg = String.format("UPDATED SETTINGS: Request@%s Broadcast@%s%s Settings@%s%s", s4, s1, s, s2, s3);
  }

  private void registerNetworkReceiver(Context context) {
    networkReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

          String summary = isNetworkAvailable() ? "AVAILABLE" : "NOT AVAILABLE,";
          String autoreconnectstate = wantConnected ? "true" : "false";
          String msg = String.format("NETWORK CHANGE -> %s, mAutoReconnect is %s", summary, autoreconnectstate);

          // When isConnected is false, refresh2 decides whether to reconnect, based on
          // wantConnected and the network.
          if (!isConnected()) {
            refresh2();
          }
        }
      };

    // Add the filter on connectivity changes
    IntentFilter filter = new IntentFilter();
    filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
    context.registerReceiver(networkReceiver, filter);
  }

  /**
   * Turns a poll failure into a message and a disconnect reason and passes them to fail, which can
   * still ignore them. For an ErrorCodeException the active network decides: no network gives the
   * no-internet reason, and a connected or connecting network uses the exception's message.
   * Otherwise codes 408 and 504 get the timeout text with the code added, and any other code gets
   * the general communication text.
   */
  private void reportError(Exception ex) {
    if (ex instanceof ErrorCodeException) {
      ErrorCodeException error = (ErrorCodeException) ex;
      int code = error.getCode();
      ConnectivityManager cm = (ConnectivityManager) owner.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      if (activeNetwork == null) {
        fail(getContext().getString(R.string.no_internet), DeviceEventListener.DisconnectReason.NO_INTERNET);
      } else if (activeNetwork.isConnectedOrConnecting()) {
        fail(error.getMessage(), DeviceEventListener.DisconnectReason.UNEXPECTED);
      } else { // cannot reach cloud
        if (code == 408 || code == 504) {
          fail(getContext().getString(R.string.communication_timout) + code, DeviceEventListener.DisconnectReason.UNEXPECTED);
        } else {
          fail(getContext().getString(R.string.communication_error) + code, DeviceEventListener.DisconnectReason.UNEXPECTED);
        }
      }
    } else if (ex instanceof ParseException) {
      fail("Unexpected Error|invalid data received from cloud", DeviceEventListener.DisconnectReason.UNEXPECTED);
    } else {
      fail("Unexpected Error|" + ex.getLocalizedMessage(), DeviceEventListener.DisconnectReason.UNEXPECTED);
    }
  }

  /**
   * React to new settings arriving from the cloud
   *
   * Store the settings, update the channels and broadcast the update.
   */
  private void applySeries(RecordingSession updated) {

    // The first record applied moves a CONNECTING device to CONNECTED, stamped with the current
    // time.
    if (getState() != ConnectionState.CONNECTED) {
      setState(ConnectionState.CONNECTED, System.currentTimeMillis());
    }

    latestSeries = updated;

    setSignal(updated.getSensorCount()); // updates channels
    if (!isReady()) {
      setReady(true);
    }

    // Broadcasts the newer of the two stamps: with settings 5000 and broadcast 7000 the update
    // carries 7000.
    long signature = Math.max(lastSettingsStamp, lastBroadcastStamp);
    broadcastUpdated(signature);
  }

  // error communicating with cloud or device - disconnect
  private void fail(String reason, DeviceEventListener.DisconnectReason code) {

    if (latestSeries != null) {
      long receivedat = latestSeries.getEndTime();
      long expected = receivedat + FETCH_DELAY_MS;

      // fail if we're more than the fetch delay since last valid reading
      if (expected < System.currentTimeMillis()) {

        setState(ConnectionState.DISCONNECTED, System.currentTimeMillis());
        broadcastUnexpectedDisconnect(reason, code);

        // stop polling
        cancelPendingFetch();
      }
    } else  {
      // With no record, the failure disconnects at once.
      setState(ConnectionState.DISCONNECTED, System.currentTimeMillis());
      broadcastUnexpectedDisconnect(reason, code);

      // stop polling
      cancelPendingFetch();
    }
  }

  /**
   * CONNECTING counts here, so the fetch loop keeps running while the first record is awaited.
   */
  private boolean isConnectedState() {
    Device.ConnectionState status = getState();
    return status == Device.ConnectionState.CONNECTED || status == Device.ConnectionState.CONNECTING;
  }


  /**
   * Does nothing unless isConnected. Otherwise it stops the fetch loop, replaces both series with
   * empty records, and zeroes the stamps and autoReconnect so the next connection starts fresh.
   * The argument becomes wantConnected, which lets refresh2 keep a reconnect pending.
   */
  private void disconnectInternal(boolean weAreTryingToReconnect) {
    if (isConnected()) {

      cancelPendingFetch();

      this.wantConnected = weAreTryingToReconnect;
      setReady(false);

      currentSeries = (latestSeries = new RecordingSession()).copy();

      // reset status flags
      autoReconnect = false;
      lastBroadcastStamp = 0;
      lastSettingsStamp = 0;

      setState(ConnectionState.DISCONNECTED, System.currentTimeMillis());
    }
  }

  /**
   * Start a new 'connection'
   *
   * Marks the device as connecting and starts fetching from the cloud.
   */
  private void initiateConnection() {
    String msg = deviceName + "initiateConnection";

    setState(Device.ConnectionState.CONNECTING, new Date().getTime());

    latestSeries = new RecordingSession();

    // Zeroed stamps make any record from the first poll count as new, so it is applied.
    lastSettingsStamp = 0;
    lastBroadcastStamp = 0;

    // and then we start the periodic fetch
    initiateFetch();
  }

  private void initiateFetch() {
    String msg = deviceName + " initiateFetch";
    runFetchNow2();
  }

  private void notifyChannels() {
    syncSensors();
    List<Sensor> channels = getSensors();

    for (Sensor channel : channels) {
      // The cast assumes every sensor comes from createSensor, which only builds SensorRef
      // objects.
      SensorRef cloudChan = (SensorRef) channel;
      cloudChan.clearSample();
    }
  }

  private void cancelPendingFetch() {
    String msg = deviceName + " cancelPendingFetch";
    if (owner.getHandler() != null) {
      owner.getHandler().removeCallbacks(fetch);
    }
  }

  private void scheduleFetch() {
    // Removing queued runs first stops delayed runs from piling up; an interval of zero or less
    // leaves the loop stopped.
    cancelPendingFetch();

    if (fetchIntervalMs > 0) {
      owner.getHandler().postDelayed(fetch, fetchIntervalMs);
    }
  }

  /**
   * Posts for immediate execution without removing queued runs, unlike scheduleFetch.
   */
  private void runFetchNow2() {
    String msg = deviceName + " runFetchNow()";
    owner.getHandler().post(fetch);
  }

  private String stateName(int varlue) {
    switch (varlue) {
      case stateNormal:
        return "NORMAL";
      case stateWaitInstrument:
        return "WAIT_FOR_INSTRUMENT";
      case stateWaitUpdates:
        return "WAIT_FOR_NO_FURTHER_UPDATES";
      default:
        return "???";
    }
  }

  /**
   * The wait-for-updates state polls every 2000 ms. The other states use retryIntervalMs, which at
   * 10000 passes the 1000 ms floor check, so they poll every 10 s. The new interval takes effect
   * at the next scheduleFetch.
   */
  void setPollState(int value, String reason) {
    String msg = deviceName + " STATE TRANSITION -> " + stateName(value) + " : " + reason;
    state2 = value;

    if (value != stateWaitUpdates) {
      fetchIntervalMs = (retryIntervalMs >= 1000) ? retryIntervalMs : 10 * 1000;
    } else {
      fetchIntervalMs = 2000;
    }
  }

  private void poll() {
    String msg = getName() + ": POLLING, STATE=" + stateName(state2);
    try {

      RecordingSession pending = api.loadCachedInstrument(this);

      if (pending != null) {
        boolean foundpending = false;

        // Base time tracks settings and stop time tracks broadcasts; each is compared with the
        // last value seen before both are overwritten.
        long settingstamp = pending.getBaseTime();
        long broadcaststamp = pending.getStopTime();

        boolean wusf = lastSettingsStamp < settingstamp;
        boolean wusb = lastBroadcastStamp < broadcaststamp;

        lastSettingsStamp = settingstamp;
        lastBroadcastStamp = broadcaststamp;
        foundpending = wusf || wusb;

        if (foundpending) {
          applySeries(pending);
          logSettingsUpdate(lastSettingsStamp, wusf, lastBroadcastStamp, wusb);
        }

        // Leaving wait-for-instrument needs a settings stamp newer than lastRequestTime.
        if (state2 == stateWaitInstrument) {
          if (lastRequestTime < lastSettingsStamp) {
            setPollState(stateWaitUpdates, "Broadcast timestamp updated");
            stateChangedAt = System.currentTimeMillis();
          }
        } else if (state2 == stateWaitUpdates) {
          // A newer broadcast restarts the 15 s quiet timer. A newer settings stamp alone, or 15 s
          // without either, reports the device found and goes back to normal. Example: a timer
          // started at 100,000 ms with no change until a poll at 115,500 gives "15.50 seconds" and
          // ends the wait.
          if (wusb) {
            stateChangedAt = System.currentTimeMillis();
          } else if (wusf) {
            requestFetch();
            setPollState(stateNormal, "Further broadcast from unit");
          } else if ((System.currentTimeMillis() - stateChangedAt) > 15 * 1000) {
            requestFetch();
            setPollState(stateNormal, String.format("%.2f seconds without an update", (System.currentTimeMillis() - stateChangedAt) / 1000F));
          }
        } else if (state2 == stateNormal) {
          // In the normal state, a newer broadcast, or the first poll after autoReconnect was
          // cleared, reports the device found.
          if (wusb || !autoReconnect) {
            requestFetch();
          }
        }

        // Separately from the stamps, a record whose end time has already passed is applied again
        // on this poll and broadcast once more.
        long rstime = pending.getEndTime();
        if (rstime < System.currentTimeMillis()) {
          applySeries(pending);
        }
      }
    } catch (Exception ex) {
      // After an error the refresh flag below is still cleared and reported as successful.
      reportError(ex);
    }

    if (refreshPending) {
      broadcastRefreshComplete(true);
      refreshPending = false;
    }
  }

  /**
   * Snapshots the latest settings and reports this device to the owner's listener as found.
   */
  private void requestFetch() {
    currentSeries = latestSeries.copy();
    // Setting this stops later normal-state polls from reporting the device again until a newer
    // broadcast arrives.
    autoReconnect = true;
    owner.getListener().onDeviceFound(owner, this);
  }

  /**
   * Fetches pending packet ids from the cloud and broadcasts a notification for each.
   */
  private void fetchPackets2() {
    String msg = getName() + ": fetchPackets()";
    try {
      List<Long> packets = new ArrayList<>();

      // pollPackets fills the list, and each id is broadcast as a notification of kind 7 with no
      // payload. Any exception is swallowed, so the fetch loop keeps running.
      api.pollPackets(owner, packets);
      int n = packets.size();
      for (int i = 0; i < n; i++) {
        long id = packets.get(i);
        broadcastNotification(7, null, id);
      }
    } catch (Exception ex) {
      // ignore
    }
  }

  /**
   * Stricter than the transport's isNetworkConnected: a network that is still connecting counts as
   * unavailable here.
   */
  private boolean isNetworkAvailable() {
    ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = manager.getActiveNetworkInfo();
    return network != null && network.isConnected();
  }

  /**
   * Cancels any queued fetch first. If connected and offline, it disconnects but keeps
   * wantConnected and reports the refresh done. If connected and online, it fetches now and leaves
   * completion to poll. If disconnected with wantConnected set, it reconnects when online and
   * otherwise reports done. A disconnected device that was not meant to connect broadcasts
   * nothing.
   */
  public void refresh2() {
    String msg = deviceName + " refresh()";

    cancelPendingFetch();

    if (isConnected()) {
      if (!isNetworkAvailable()) {
        msg = deviceName + ": refresh(): no longer reachable => disconnect";
        boolean userWantsReconnect = this.wantConnected;
        disconnectInternal(userWantsReconnect);

        broadcastRefreshComplete(true);
      } else {
          // network is available => just get the latest from the instrument
          msg = deviceName + ": refresh(): still connected : Initiate Fetch";
          initiateFetch();
          refreshPending = true;
      }
    } else if (this.wantConnected) {
      if (isNetworkAvailable()) {
        msg = deviceName + ": refresh(): autoReconnect flag set : Initiate Connection";        initiateConnection();

        refreshPending = true;
      } else {
        msg = deviceName + ": refresh(): autoReconnect flag not set : no internet so not initating connection";
        broadcastRefreshComplete(true);
      }
    }
  }

  @Override
  protected Sensor createSensor(int channel) {
    return new SensorRef(channel);
  }

  /**
   * A sensor channel of a cloud device, read from the latest settings.
   */
  class SensorRef extends AbstractSensor {
    /**
     * Last reading accepted by getCurrentValue; it is kept so that a missing reading, or one equal
     * to 8888, returns the previous value.
     */
    private TimedReading lastSample = null;

    private SensorRef(int n) {
      super(n);
    }

    @Override
    public float getCurrentValue() {
      // Reads from latestSeries, so values change as soon as applySeries stores a new record;
      // -9999 is returned until a reading has been accepted.
      TimedReading last = latestSeries.getSensorReading(getIndex());

      if (last != null && last.getValue() != 8888F) {
        lastSample = last;
      }

      if (lastSample != null) {
        return lastSample.getValue();
      } else {
        return -9999.0F;
      }
    }

    @Override
    public Device getInputType() {
      return CachedInstrument.this;
    }

    private void clearSample() {
      lastSample = null;
    }

    @Override
    public InputType getModel() {
      return latestSeries.getSensorType(getIndex());
    }
  }
}
