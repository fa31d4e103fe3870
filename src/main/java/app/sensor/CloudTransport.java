/*
 * Single process-wide transport for cloud-reached instruments, created once by getInstance
 * together with its own worker thread. A scan runs discovery on the worker handler, turns each
 * returned connection into a CachedInstrument through toRealDevice, adds it, and posts the result
 * to the main looper. adjustScanResults then marks known devices missing from a successful scan as
 * unregistered. Each CachedInstrument shares the worker handler and API client, so its fetch loop
 * runs on that same thread.
 */
package app.sensor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;

class CloudTransport extends TransportAdapter {

  private static CloudTransport instance = null;

  private final Handler mainHandler;
  private final Handler workerHandler;
  private SensorClient cloudApi = new CloudSoapClient();
  private ConnectivityManager connectivityManager;
  private boolean scanning = false;

  /**
   * mainHandler delivers scan results on the main looper; workerHandler runs the blocking cloud
   * calls.
   */
  private CloudTransport(final Context context, TransportAdapterListener listener) {
    super(context, 2, "CloudAdapter", listener);

    final HandlerThread thread= new HandlerThread("ThermaLib WiFi Device Handler ");
    thread.start();
    mainHandler = new Handler(context.getMainLooper());
    workerHandler = new Handler(thread.getLooper());
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  /**
   * Synchronized lazy singleton: later calls return the first instance and ignore the context and
   * listener they pass.
   */
  static synchronized CloudTransport getInstance(Context context, TransportAdapterListener listener) {
    if (instance == null) {
      instance = new CloudTransport(context, listener);
    }

    return instance;
  }

  /**
   * Called as the last task on a scan completion.
   *
   * If the scan completed successfully, marks every known device that was not found in this scan as
   * unregistered. Nothing is changed on an error.
   */
  @Override
  protected void adjustScanResults(DeviceManager.ScanResult result, List<Device> foundDevices) {
    if (result == DeviceManager.ScanResult.SUCCESS && isAvailable()) {
      for (Device x : getDevicesOfType()) {
        if (!foundDevices.contains(x)) {
          String.format("%s: marking as unregistered because not found in device scan", x.getName());
          // The cast assumes every device of this transport type extends BaseDevice.
          BaseDevice resetDevice = (BaseDevice) x;
          resetDevice.setState(Device.ConnectionState.UNREGISTERED, System.currentTimeMillis());
        }
      }
    }
  }

  @Override
  protected boolean isScanning() {
    return scanning;
  }

  @Override
  void startPlatformScan() {
    // If the API is not ready, the failure is reported synchronously on the caller's thread
    // instead of being posted.
    if (cloudApi.isReady()) {
      // Set before posting and cleared in finally, so isScanning stays true from this call until
      // the worker run ends.
      scanning = true;
      workerHandler.post(
          new Runnable() {
            @Override
            public void run() {
              try {
                // Blocking call on the worker thread; a null list is reported as a failed scan.
                List<SensorClient.Connection> record = cloudApi.discoverDevices2();
                if (record != null) {
                  for (SensorClient.Connection attributes : record) {
                    // Devices are added on the worker thread before the SUCCESS result is posted.
                    addDevice(toRealDevice(attributes));
                  }
                  // report the completed scan on the main thread
                  int found = record.size();
                  mainHandler.post(
                      new Runnable() {
                        @Override
                        public void run() {
                          reportScanResult(DeviceManager.ScanResult.SUCCESS);
                        }
                      });
                } else {
                  mainHandler.post(
                      new Runnable() {
                        @Override
                        public void run() {
                          reportScanResult(DeviceManager.ScanResult.FAILURE_UNSPECIFIED);
                        }
                      });
                }
              } catch (ErrorCodeException ex) {
                String msg = "Cloud Exception during scan for devices: status " + ex.getCode();
                Throwable cause = ex.getCause();
                mainHandler.post(
                    new Runnable() {
                      @Override
                      public void run() {
                        reportScanResult(DeviceManager.ScanResult.FAILURE_UNSPECIFIED);
                      }
                    });
              } finally {
                scanning = false;
              }
            }
          });
    } else {
      // scan was not started
      reportScanResult(DeviceManager.ScanResult.FAILURE_UNSPECIFIED);
    }
  }

  @Override
  boolean stopPlatformScan() {
    // Scans cannot be stopped; this always returns false.
    return false;
  }

  @Override
  boolean isAvailable() {
    // Needs both the API client to be ready and an active network.
    return cloudApi.isReady() && isNetworkConnected();
  }

  /**
   * Looks the serial up in the DeviceManager under transport type 2, so repeated scans reuse one
   * object. A new device starts DISCONNECTED and its serial field is set to the connection's name.
   * An existing UNAVAILABLE device moves to DISCONNECTED; other states are left alone.
   */
  public Device toRealDevice(SensorClient.Connection connection) {
    CachedInstrument instr =
        (CachedInstrument)
            DeviceManager.getInstance(getContext())
                .getDeviceByAddressAndType(connection.getSerial(), 2);

    if (instr == null) {
      String msg = "getRealDevice() creating device : " + connection.getSerial();
      instr = new CachedInstrument(getContext(), connection.getSerial(), this);
      instr.setState(Device.ConnectionState.DISCONNECTED, System.currentTimeMillis());
      instr.setSerial(connection.getName());
    } else {
      String msg = "getRealDevice() not creating device (already exists) : " + connection.getSerial();

      BaseDevice realDev = (BaseDevice) instr;
      if (realDev.getState() == Device.ConnectionState.UNAVAILABLE) {
        realDev.setState(Device.ConnectionState.DISCONNECTED, System.currentTimeMillis());
      }
    }

    return instr;
  }

  boolean isNetworkConnected() {
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // Counts a network that is still connecting as connected.
    return networkInfo != null && networkInfo.isConnectedOrConnecting();

  }

  /**
   * Handler of the worker thread; CachedInstrument posts its fetch runnable here.
   */
  Handler getHandler() {
    return workerHandler;
  }

  SensorClient getApi() {
    return cloudApi;
  }
}
