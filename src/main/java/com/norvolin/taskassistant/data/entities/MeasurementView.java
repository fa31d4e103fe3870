/*
 * Carries a display-ready copy of a Measurement's identifiers together with task, target and
 * action names, due date, action type, value, timestamp and deviation flag, and can travel between
 * Android components as a Parcelable. The public constructor copies only the id, series id and
 * three int references from a Measurement and leaves the rest at empty defaults for setters to
 * fill. writeToParcel and the private Parcel constructor must handle the same thirteen values in
 * the same order. Equality uses id, timestamp and series id, while hashCode is built from task,
 * target and action.
 */
package com.norvolin.taskassistant.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class MeasurementView implements Parcelable {
    private String id;
    private String seriesId;
    private String taskName;
    private String targetName;
    private String actionName;
    private String dueDate;
    private ActionType actionType;
    private String value;
    private String timestamp;
    private int task;
    private int target;
    private int action;
    private boolean isDeviation;

    /**
     * Name, date, value and timestamp fields start as empty strings and actionType as NONE, so
     * getters never return null for a freshly built view; isDeviation stays false because the
     * Measurement's flag is not copied.
     */
    public MeasurementView(Measurement measurement) {
        taskName = "";
        targetName = "";
        actionName = "";
        dueDate = "";
        actionType = ActionType.NONE;
        value = "";
        timestamp = "";
        this.id = measurement.getId();
        this.seriesId = measurement.getSeriesId();
        this.task = measurement.getTask();
        this.target = measurement.getTarget();
        this.action = measurement.getAction();
    }

    public static final MeasurementView.Companion Companion = new MeasurementView.Companion();

    /**
     * Android calls createFromParcel when unmarshalling; it delegates to the private constructor,
     * which must consume fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<MeasurementView> CREATOR = new Parcelable.Creator<MeasurementView>() {
        @Override
        public MeasurementView createFromParcel(Parcel parcel) {
            return new MeasurementView(parcel);
        }

        @Override
        public MeasurementView[] newArray(int size) {
            return new MeasurementView[size];
        }
    };

    public final String getSeriesId() {
        return this.seriesId;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    public final void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public final String getTargetName() {
        return this.targetName;
    }

    public final void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public final String getActionName() {
        return this.actionName;
    }

    public final void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public final ActionType getActionType() {
        return this.actionType;
    }

    public final void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public final int getTask() {
        return task;
    }

    public final void setTask(int task) {
        this.task = task;
    }

    public final int getTarget() {
        return target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }

    public final int getAction() {
        return action;
    }

    public final void setAction(int action) {
        this.action = action;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isDeviation() {
        return this.isDeviation;
    }

    public final void setDeviation(boolean isDeviation) {
        this.isDeviation = isDeviation;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MeasurementView)) {
            return false;
        } else {
            // Returns true only when id, timestamp and seriesId all match under null-safe
            // Objects.equals; names, value and the int references are ignored.
            return !Objects.equals(this.id, ((MeasurementView)other).id)
                    || !Objects.equals(this.timestamp, ((MeasurementView)other).timestamp)
                    || !Objects.equals(this.seriesId, ((MeasurementView)other).seriesId)
                    ? false
                    : true;
        }
    }

    @Override
    public String toString() {
        return "task " + task + " target " + target + " action " + action;
    }

    @Override
    public int hashCode() {
        // For task 1, target 2 and action 3 the result is 1048576 + 2048 + 3 = 1050627; names, id
        // and timestamp play no part.
        return this.combine(task, target, action);
    }

    // Packs the three ids into a single int.
    private int combine(int taskId, int targetId, int actionId) {
        return (taskId << 20 | targetId << 10 | actionId);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(seriesId);
        parcel.writeString(taskName);
        parcel.writeString(targetName);
        parcel.writeString(actionName);
        parcel.writeString(dueDate);
        // The ordinal, not getCode(), is written, and the Parcel constructor turns it back with
        // ActionType.values(), so reordering the enum constants would change what a parcel decodes
        // to.
        parcel.writeInt(actionType.ordinal());
        parcel.writeInt(task);
        parcel.writeInt(target);
        parcel.writeInt(action);
        parcel.writeString(value);
        // The flag is written as a single byte, 1 for true and 0 for false, and read back as true
        // for any nonzero byte.
        parcel.writeByte((byte)(isDeviation ? 1 : 0));
        parcel.writeString(timestamp);
    }

    /**
     * Resets every string to its default first, then replaces any null read from the parcel with
     * an empty string, so a view rebuilt from a parcel holds no null strings.
     */
    private MeasurementView(Parcel parcel) {
        taskName = "";
        targetName = "";
        actionName = "";
        dueDate = "";
        actionType = ActionType.NONE;
        value = "";
        timestamp = "";
        this.id = parcel.readString();
        if (id == null) {
            id = "";
        }

        this.seriesId = parcel.readString();
        if (seriesId == null) {
            seriesId = "";
        }

        this.taskName = parcel.readString();
        if (taskName == null) {
            taskName = "";
        }

        this.targetName = parcel.readString();
        if (targetName == null) {
            targetName = "";
        }

        this.actionName = parcel.readString();
        if (actionName == null) {
            actionName = "";
        }

        this.dueDate = parcel.readString();
        if (dueDate == null) {
            dueDate = "";
        }

        // An int outside 0 to 7 throws ArrayIndexOutOfBoundsException, so the stored value must be
        // an ordinal written by writeToParcel.
        this.actionType = ActionType.values()[parcel.readInt()];
        this.task = parcel.readInt();
        this.target = parcel.readInt();
        this.action = parcel.readInt();
        this.value = parcel.readString();
        if (value == null) {
            value = "";
        }

        this.isDeviation = parcel.readByte() != 0;
        this.timestamp = parcel.readString();
        if (timestamp == null) {
            timestamp = "";
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
