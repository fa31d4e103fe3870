/*
 * Represents a scheduled check for one task, target and action, due at a given time string. Its
 * repeats are grouped under a seriesId, and it is flagged as sent or resolved. Each construction
 * path gives it a fresh random UUID id, except the parcel path, which restores the id that was
 * written. Instances travel between Android components as Parcelable, so writeToParcel and the
 * private parcel constructor must keep the same field order. Equality uses id and due time,
 * hashing uses id alone, and notificationId returns that same id hash.
 */
package com.norvolin.taskassistant.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.norvolin.taskassistant.constants.TimeStampUtilKt;
import com.norvolin.taskassistant.utils.LogTool;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class WaitingTarget implements Parcelable {
  public static final Companion Companion = new Companion(null);

  /**
   * Rebuilds instances through the private parcel constructor. That constructor throws
   * IllegalArgumentException when the due time or the created string is missing.
   */
  public static final Creator<WaitingTarget> CREATOR = new Creator<WaitingTarget>() {

    @Override
    public WaitingTarget createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new WaitingTarget(parcel, null);
    }

    @Override
    public WaitingTarget[] newArray(int size) {
      return new WaitingTarget[size];
    }
  };
  private String created;
  private String dueDateTime;
  private String id;
  private int task;
  private int target;
  private int action;
  private String seriesId;
  private boolean sent;
  private boolean resolved;
  private WaitingTargetType type;

  public WaitingTarget() {
    this.created = TimeStampUtilKt.getTimeStamp();
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
    this.id = uuid;
    String uuid2 = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid2, "randomUUID().toString()");
    this.seriesId = uuid2;
  }

  private WaitingTarget(Parcel parcel) {
    // Placeholder value, replaced below by the created string read from the parcel.
    this.created = TimeStampUtilKt.getTimeStamp();
    // Reads follow writeToParcel's order exactly: id, task, target, action, seriesId, dueDateTime,
    // created, type ordinal, sent, resolved. A null id or seriesId becomes an empty string.
    String readString = parcel.readString();
    this.id = readString == null ? "" : readString;
    this.task = parcel.readInt();
    this.target = parcel.readInt();
    this.action = parcel.readInt();
    String readString2 = parcel.readString();
    this.seriesId = readString2 == null ? "" : readString2;
    String readString3 = parcel.readString();
    if (readString3 != null) {
      this.dueDateTime = readString3;
      String readString4 = parcel.readString();
      if (readString4 != null) {
        this.created = readString4;
        // The stored value is an ordinal, so a null type that was written as 0 comes back as
        // WAITING.
        this.type = WaitingTargetType.values()[parcel.readInt()];
        this.sent = parcel.readByte() != 0;
        this.resolved = parcel.readByte() != 0;
      } else {
        throw new IllegalArgumentException("created cannot be null!");
      }
    } else {
      throw new IllegalArgumentException("dueDateTime cannot be null!");
    }
  }

  public WaitingTarget(Parcel parcel, DefaultConstructorMarker marker) {
    this(parcel);
  }

  /**
   * Starts a series entry with a fresh id and timestamp. dueDateTime and type are both required,
   * and the due time is checked first, so a call with both null reports the due time.
   */
  public WaitingTarget(String seriesId, int task, int target, int action, String dueDateTime, WaitingTargetType type) {
    Intrinsics.checkNotNullParameter(seriesId, "seriesId");
    this.created = TimeStampUtilKt.getTimeStamp();
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
    this.id = uuid;
    this.seriesId = seriesId;
    this.task = task;
    this.target = target;
    this.action = action;
    if (dueDateTime != null) {
      this.dueDateTime = dueDateTime;
      if (type != null) {
        this.type = type;
        return;
      }
      throw new IllegalArgumentException("type cannot be null!");
    }
    throw new IllegalArgumentException("dueDateTime cannot be null!");
  }

  /**
   * Makes another occurrence in the same series at a new due time. It gets a new id, but task,
   * target, action, seriesId, created and type come from the source, while sent and resolved start
   * false.
   */
  public WaitingTarget(WaitingTarget waitingTarget, String dueDateTime) {
    Intrinsics.checkNotNullParameter(waitingTarget, "waitingTarget");
    this.created = TimeStampUtilKt.getTimeStamp();
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
    this.id = uuid;
    this.task = waitingTarget.task;
    this.target = waitingTarget.target;
    this.action = waitingTarget.action;
    this.seriesId = waitingTarget.seriesId;
    if (dueDateTime != null) {
      this.dueDateTime = dueDateTime;
      // Overwrites the fresh timestamp set above, so the copy keeps the source's creation time.
      this.created = waitingTarget.created;
      if (waitingTarget.type != null) {
        this.type = waitingTarget.type;
      } else {
        throw new IllegalArgumentException("type cannot be null!");
      }
    } else {
      throw new IllegalArgumentException("dueDateTime cannot be null!");
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof WaitingTarget)) {
      return false;
    }
    // Two objects with the same id but different due times are not equal.
    return Intrinsics.areEqual(this.id, ((WaitingTarget) obj).id) && Intrinsics.areEqual(this.dueDateTime, ((WaitingTarget) obj) .dueDateTime);
  }

  public final int getAction() {
    return this.action;
  }

  public final String getCreated() {
    return this.created;
  }

  public final String getDueDateTime() {
    return this.dueDateTime;
  }

  public final String getId() {
    return this.id;
  }

  public final boolean getResolved() {
    return this.resolved;
  }

  public final boolean getSent() {
    return this.sent;
  }

  public final String getSeriesId() {
    return this.seriesId;
  }

  public final int getTarget() {
    return this.target;
  }

  public final int getTask() {
    return this.task;
  }

  public final WaitingTargetType getType() {
    return this.type;
  }

  @Override
  public int hashCode() {
    // Hashes the id only. Objects that are equal by id and due time always share an id, so the
    // hash stays consistent with equals.
    return this.id.hashCode();
  }

  public final int notificationId() {
    // Gives the same value as hashCode, so equal ids give equal numbers, though distinct ids may
    // still collide.
    return this.id.hashCode();
  }

  public final void printJson() {
    StringBuilder sb =  new StringBuilder();
    sb.append("waitingTarget json ");
    sb.append(new  Gson().toJson((Object) this));
    LogTool.dlog(sb.toString());
  }

  public final void setAction(int action) {
    this.action = action;
  }

  public final void setCreated(String created) {
    Intrinsics.checkNotNullParameter(created, "<set-?>");
    this.created = created;
  }

  public final void setDueDateTime(String dueDateTime) {
    this.dueDateTime = dueDateTime;
  }

  public final void setId(String id) {
    Intrinsics.checkNotNullParameter(id, "<set-?>");
    this.id = id;
  }

  public final void setResolved(boolean resolved) {
    this.resolved = resolved;
  }

  public final void setSent(boolean sent) {
    this.sent = sent;
  }

  public final void setSeriesId(String seriesId) {
    Intrinsics.checkNotNullParameter(seriesId, "<set-?>");
    this.seriesId = seriesId;
  }

  public final void setTarget(int target) {
    this.target = target;
  }

  public final void setTask(int task) {
    this.task = task;
  }

  public final void setType(WaitingTargetType type) {
    this.type = type;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.id);
    parcel.writeInt(this.task);
    parcel.writeInt(this.target);
    parcel.writeInt(this.action);
    parcel.writeString(this.seriesId);
    parcel.writeString(this.dueDateTime);
    parcel.writeString(this.created);
    WaitingTargetType waitingTargetType = this.type;
    // A null type is written as ordinal 0, so the reader always finds an int here.
    parcel.writeInt(waitingTargetType == null ? 0 : waitingTargetType.ordinal());
    // Booleans are written as single bytes, 1 for true and 0 for false, matching the readByte
    // checks.
    parcel.writeByte(this.sent ? (byte) 1 : 0);
    parcel.writeByte(this.resolved ? (byte) 1 : 0);
  }
}
