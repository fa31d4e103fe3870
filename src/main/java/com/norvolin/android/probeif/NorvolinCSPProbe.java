/*
 * Parcelable record of one CSP probe's settings: channel, type, measuring range, sensitivity,
 * interval, name and serial number. Writing and reading use the same field order, so a probe sent
 * through a Parcel, for example inside a Message or Intent, comes back with the same values.
 */
package com.norvolin.android.probeif;

import android.os.Parcel;
import android.os.Parcelable;

public class NorvolinCSPProbe implements Parcelable {

  public int channel;
  public int probeType;
  public double rangeMin;
  public double rangeMax;
  public double sensitivity;
  public double interval;

  public String name;
  public String serialNumber;


  public NorvolinCSPProbe() {
    channel = 0xFFFF;
    probeType = 0x0000;
    rangeMin = 0.0;
    rangeMax = 0.0;
    sensitivity = 0.0;
    interval = 0.0;
    name = null;
    serialNumber = null;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(channel);
    out.writeInt(probeType);
    out.writeDouble(rangeMin);
    out.writeDouble(rangeMax);
    out.writeDouble(sensitivity);
    out.writeDouble(interval);
    // writeString accepts null, so the default null name and serial number survive the round trip.
    out.writeString(name);
    out.writeString(serialNumber);
  }

  public static final Parcelable.Creator<NorvolinCSPProbe> CREATOR = new Parcelable.Creator<NorvolinCSPProbe>() {

    public NorvolinCSPProbe createFromParcel(Parcel in) {
      return new NorvolinCSPProbe(in);
    }

    public NorvolinCSPProbe[] newArray(int size) {
      return new NorvolinCSPProbe[size];
    }
  };

  /**
   * Reads fields in exactly the order writeToParcel writes them. Adding a field means changing
   * both in step, or later values are read from the wrong offsets.
   */
  public NorvolinCSPProbe(Parcel in) {
    channel = in.readInt();
    probeType = in.readInt();
    rangeMin = in.readDouble();
    rangeMax = in.readDouble();
    sensitivity = in.readDouble();
    interval = in.readDouble();
    name = in.readString();
    serialNumber = in.readString();
  }
}
