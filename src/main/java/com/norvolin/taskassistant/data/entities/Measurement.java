/*
 * Records one result entered for an action: the input type, the value as text, an optional comment
 * and Base64 image, lower and upper bounds, a deviation flag, a completion status and a sent flag.
 * Task, target, action and user are held as plain ints rather than entity objects, which keeps
 * toJsonString's Gson output flat. Each new instance gets a random UUID id and a timestamp at
 * construction, and equality and hashing depend on the id alone, so copies holding different
 * values still match.
 */
package com.norvolin.taskassistant.data.entities;

import com.google.gson.Gson;
import com.norvolin.taskassistant.constants.TimeStampUtilKt;

import java.util.Objects;
import java.util.UUID;

public final class Measurement {
    private String id;
    private ActionType inputType;
    private boolean sent;
    private String seriesId;
    /**
     * Kept as a String whatever the inputType, so numeric and date values are stored in text form.
     */
    private String value;
    private String timestamp;
    private boolean deviation;
    private DoneStatus doneStatus;

    private int task;
    private int target;
    private int action;
    private int user;

    private String base64Image;
    private String comment;

    private Double lowerLimit;
    private Double upperLimit;

    public Measurement() {
        // A random UUID makes each new Measurement distinct under equals until setId overwrites
        // the id.
        this.id = UUID.randomUUID().toString();
        this.seriesId = "";
        this.value = "";
        // Stamped at construction, not when the value is set, so a later setValue keeps the
        // original time unless setTimestamp is also called.
        this.timestamp = TimeStampUtilKt.getTimeStamp();
        this.inputType = ActionType.NONE;
        this.doneStatus = DoneStatus.UNDONE;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final ActionType getInputType() {
        return this.inputType;
    }

    public final void setInputType(ActionType inputType) {
        this.inputType = inputType;
    }

    public final boolean getSent() {
        return this.sent;
    }

    public final void setSent(boolean sent) {
        this.sent = sent;
    }

    public final String getSeriesId() {
        return this.seriesId;
    }

    public final void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final boolean getDeviation() {
        return this.deviation;
    }

    public final void setDeviation(boolean deviation) {
        this.deviation = deviation;
    }

    public final DoneStatus getDoneStatus() {
        return this.doneStatus;
    }

    public final void setDoneStatus(DoneStatus doneStatus) {
        this.doneStatus = doneStatus;
    }

    public final int getTask() {
        return this.task;
    }

    public final void setTask(int task) {
        this.task = task;
    }

    public final int getTarget() {
        return this.target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }

    public final int getAction() {
        return this.action;
    }

    public final void setAction(int action) {
        this.action = action;
    }

    public final int getUser() {
        return this.user;
    }

    public final void setUser(int user) {
        this.user = user;
    }

    public final String getBase64Image() {
        return this.base64Image;
    }

    public final void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public final String getComment() {
        return this.comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final Double getLowerLimit() {
        return this.lowerLimit;
    }

    public final void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public final Double getUpperLimit() {
        return this.upperLimit;
    }

    public final void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

    /**
     * Serializes every non-transient field with a default Gson, which omits null fields such as an
     * unset comment or image and writes enums by constant name rather than by code.
     */
    public final String toJsonString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Measurement)) {
            return false;
        }
        return Objects.equals(id, ((Measurement) other).id);
    }

    @Override
    public int hashCode() {
        // Requires a non-null id; the constructor guarantees one, but after setId(null) this call
        // would throw NullPointerException.
        return id.hashCode();
    }
}
