/*
 * Parcelable record of one temperature probe: channel, id and status bytes, minimum and maximum
 * temperature, interval, ambient temperature, name and serial number. The no-argument constructor
 * fills in defaults, with both temperature limits at -300.0 and ambient at 25. The Parcel
 * constructor restores a written instance field by field.
 */
package com.norvolin.android.probeif;

import android.os.Parcel;
import android.os.Parcelable;

public class NorvolinTemperProbe implements Parcelable {

  public int channel;
  public byte probeId;
  public byte status;
  public double minTemp;
  public double maxTemp;
  public int interval;
  public double ambientTemp;


  public String name;
  public String serialNumber;


  public NorvolinTemperProbe() {
    channel = 0;
    probeId = 0;
    status = 0;
    minTemp = -300.0;
    maxTemp = -300.0;
    interval = 0;
    ambientTemp = 25;
    name = null;
    serialNumber = null;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(channel);
    out.writeByte(probeId);
    out.writeByte(status);
    out.writeDouble(minTemp);
    out.writeDouble(maxTemp);
    out.writeInt(interval);
    out.writeDouble(ambientTemp);
    out.writeString(name);
    out.writeString(serialNumber);
  }

  public static final Parcelable.Creator<NorvolinTemperProbe> CREATOR = new Parcelable.Creator<NorvolinTemperProbe>() {

    public NorvolinTemperProbe createFromParcel(Parcel in) {
      return new NorvolinTemperProbe(in);
    }

    public NorvolinTemperProbe[] newArray(int size) {
      return new NorvolinTemperProbe[size];
    }
  };

  /**
   * Must mirror writeToParcel in type as well as order: probeId and status are single bytes and
   * interval is an int here, where the CSP record uses a double. A mismatch shifts every later
   * read.
   */
  public NorvolinTemperProbe(Parcel in) {
    channel = in.readInt();
    probeId = in.readByte();
    status = in.readByte();
    minTemp = in.readDouble();
    maxTemp = in.readDouble();
    interval = in.readInt();
    ambientTemp = in.readDouble();
    name = in.readString();
    serialNumber = in.readString();
  }
}
