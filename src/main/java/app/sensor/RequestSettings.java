/*
 * Holds the settings for one sensor request as mutable fields with package-level setters, plus a
 * default constructor and a copy constructor. Only inputType and accessMode have getters here.
 */
package app.sensor;

import java.util.Date;

class RequestSettings {
    private boolean debugLogging;
    private boolean active;
    private boolean paused;
    private String name;
    private long timeoutMillis;
    private float threshold;
    private float offset;
    private float gain;
    private Date timestamp;
    private Sensor.InputType inputType;
    private AbstractSensor.TimedReading accessMode;

    /**
     * Deep-copies name, timestamp and accessMode so later changes to the source's objects do not
     * reach the copy. copySettings, its name and its timestamp must be non-null, or this throws
     * NullPointerException.
     */
    RequestSettings(RequestSettings copySettings) {
        this.debugLogging = copySettings.debugLogging;
        this.active = copySettings.active;
        this.paused = copySettings.paused;
        this.name = new String(copySettings.name);
        this.timeoutMillis = copySettings.timeoutMillis;
        this.threshold = copySettings.threshold;
        this.offset = copySettings.offset;
        this.gain = copySettings.gain;
        // Date is mutable, so cloning keeps the two instances from sharing one timestamp object.
        this.timestamp = (Date) copySettings.timestamp.clone();
        this.inputType = copySettings.inputType;
        this.accessMode = new AbstractSensor.TimedReading(copySettings.accessMode);
    }

    void setOffset(float offset) {
        this.offset = offset;
    }

    void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's Date itself, not a copy, so changes the caller makes to it later show up
     * here.
     */
    void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    void setInputType(Sensor.InputType inputType) {
        this.inputType = inputType;
    }

    void setAccessMode(AbstractSensor.TimedReading accessMode) {
        this.accessMode = accessMode;
    }

    void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    void setGain(float gain) {
        this.gain = gain;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    Sensor.InputType getInputType() {
        return this.inputType;
    }

    AbstractSensor.TimedReading getAccessMode() {
        return this.accessMode;
    }

    /**
     * Starts inactive and unpaused with all numbers at zero, the timestamp at the epoch, an
     * unknown input type and the INVALID access mode.
     */
    RequestSettings() {
        this.debugLogging = false;
        this.active = false;
        this.paused = false;
        this.name = "";
        this.timeoutMillis = 0L;
        this.threshold = 0.0F;
        this.offset = 0.0F;
        this.gain = 0.0F;
        this.timestamp = new Date(0L);
        this.inputType = Sensor.InputType.INPUT_TYPE_UNKNOWN;
        this.accessMode = AbstractSensor.TimedReading.INVALID;
    }
}
