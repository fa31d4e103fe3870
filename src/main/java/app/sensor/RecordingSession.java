/*
 * Holds the configuration of one recording: per-sensor settings in a RequestSettings array, plus
 * session fields for unit, rate, resolution, serial, timing and text. Most setters are
 * synchronized. Each per-sensor setter validates its index with checkSensorIndex before delegating
 * to a single RequestSettings setter. The default constructor allocates two sensor slots while
 * sensorCount starts at 0, and trimSensors later cuts the array down to sensorCount. copy() builds
 * a separate snapshot with its own copies of each sensor's settings and of the dates.
 */
package app.sensor;

import java.util.Date;

class RecordingSession {
    private int version;
    private int sensorCount; // number of sensors in use
    private RequestSettings[] sensors; // sensor access data for each sensor
	private boolean enabled;
	private Device.TemperatureUnit unit; // Current temperature unit
    private int rate;
    private int resolution;
    private long serial;
    private int intervalSeconds; // interval length in seconds
    private Date startTime;
    private Date baseTime; // start time for timed intervals
    private Date stopTime;
	private String label; // label of measurement
	private String notes; // notes about measurement

    public synchronized void setSensorName(int num, String st) {
        checkSensorIndex(num);
        // An empty name falls back to a one-based default, so index 0 becomes "Sensor 1"; a null
        // name throws NullPointerException from equals.
        if (st.equals(""))
            this.sensors[num].setName("Sensor " + (new Integer(num + 1)).toString());
        else
            this.sensors[num].setName(st);
    }

    public synchronized void setSensorValue(int num, float val) {
        checkSensorIndex(num);
        sensors[num].setThreshold(val);
    }

    public synchronized void setSensorType(int num, Sensor.InputType val) {
        checkSensorIndex(num);
        sensors[num].setInputType(val);
    }

    public synchronized void setSensorLocked(int num, boolean val) {
        checkSensorIndex(num);
        sensors[num].setActive(val);
    }

    public synchronized void setSensorThreshold(int num, float val) {
        checkSensorIndex(num);
        sensors[num].setGain(val);
    }

    public synchronized void setSensorOffset(int num, float val) {
        checkSensorIndex(num);
        sensors[num].setOffset(val);
    }

    public synchronized void setSensorTimestamp(int num, long val) {
        checkSensorIndex(num);
        sensors[num].setTimeoutMillis(val);
    }

    public synchronized void setSensorDate(int num, Date val) {
        checkSensorIndex(num);
        sensors[num].setTimestamp(val);
    }

    public synchronized void setSensorFlag(int num, boolean val) {
        checkSensorIndex(num);
        sensors[num].setDebugLogging(val);
    }

    public synchronized  void setSensorEnabled(int num, boolean val) {
        checkSensorIndex(num);
        sensors[num].setPaused(val);
    }

    public synchronized void setSerial(long val) {
        this.serial = val;
    }

    public synchronized void setResolution(int val) {
        this.resolution = val;
    }

    public synchronized void setRate(int val) {
        this.rate = val;
    }

    public synchronized void setSensorReading(int num, AbstractSensor.TimedReading val) {
        checkSensorIndex(num);
        sensors[num].setAccessMode(val);
    }

    public synchronized void setLabel(String val) {
        this.label = val;
    }

    public synchronized void setNotes(String val) {
        this.notes = val;
    }

    public synchronized void setBaseTime(Date val) {
        this.baseTime = val;
    }

    public synchronized void setStopTime(Date val) {
        this.stopTime = val;
    }

    public synchronized void setStartTime(Date val) {
        this.startTime = val;
    }

    public synchronized void setIntervalSeconds(int val) {
        this.intervalSeconds = val;
    }

    public synchronized void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    /**
     * Holding the lock here keeps the source's fields from changing through the other synchronized
     * setters while the copy is made.
     */
    public synchronized RecordingSession copy() {
        return new RecordingSession(this);
    }

    public synchronized void setUnit(Device.TemperatureUnit val) {
        this.unit = val;
    }

    public AbstractSensor.TimedReading getSensorReading(int num) {
        checkSensorIndex(num);
        return this.sensors[num].getAccessMode();
    }

    public Sensor.InputType getSensorType(int num) {
        checkSensorIndex(num);
        return this.sensors[num].getInputType();
    }

    /**
     * Copies the first sensorCount entries into an array of exactly that length, keeping the same
     * RequestSettings objects. With the default two slots and sensorCount 1, the array shrinks to
     * one. A sensorCount above the array length throws ArrayIndexOutOfBoundsException. A count of
     * 0 leaves an empty array, so every later index check throws IllegalStateException.
     */
    void trimSensors() {
        RequestSettings[] rs = new RequestSettings[getSensorCount()];
        for (int i = 0; i < getSensorCount(); i++) {
            rs[i] = sensors[i];
        }
        sensors = rs;
    }

    public long getBaseTime() {
        // A missing base time reads as 0, the same value that the default epoch date gives.
        return (baseTime == null ? 0 : baseTime.getTime());
    }

    // baseTime + intervalSeconds * 1000, or 0 without a base time
    public long getEndTime() {
        // intervalSeconds * 1000 is computed in int before it is added to the long, so a 60-second
        // interval adds 60000 ms, but values above 2147483 seconds wrap.
        return (baseTime == null ? 0 : baseTime.getTime() + (intervalSeconds * 1000));
    }

    public long getStopTime() {
        return (stopTime == null ? 0 : stopTime.getTime());
    }

    public int getSensorCount() {
        return sensorCount;
    }

    public void setSensorCount(int val) {
        this.sensorCount = val;
    }

    /**
     * Only the upper bound is checked here; a negative index passes and then fails at the array
     * access with ArrayIndexOutOfBoundsException. With the default two slots, index 2 is rejected
     * with "Max index is 1".
     */
    private void checkSensorIndex(int num) {
        if (sensors == null || sensors.length == 0) {
            throw new IllegalStateException("Sensor access requested before sensor info has been initialised");
        }
        if (num >= sensors.length) {
            throw new IndexOutOfBoundsException(String.format("Sensor access requested for index %d. Max index is %d", num, sensors.length - 1));
        }
    }

    protected void setVersion(int val) {
        this.version = val;
    }

    /**
     * Starts with two empty sensor slots, sensorCount 0, Celsius, epoch dates and empty strings,
     * so copy() and the time getters find no null fields.
     */
    RecordingSession() {
        sensorCount = 0;
        this.sensors = new RequestSettings[2];
        for (int i = 0; i < 2; i++) {
            this.sensors[i] = new RequestSettings();
        }
        this.enabled = false;
        this.unit = Device.TemperatureUnit.CELSIUS;
        this.rate = 0;
        this.resolution = 0;
        this.serial = 0L;
        this.intervalSeconds = 0;
        this.startTime = new Date(0);
        this.baseTime = new Date(0);
        this.stopTime = new Date(0);
        this.label = "";
        this.notes = "";
    }

    // copies everything except the version
    private RecordingSession(RecordingSession rs) {
        // Reset here and overwritten at the end with the source count. Copying needs non-null
        // label, notes and dates, because new String and clone dereference them. The sensor array
        // keeps the source's full length rather than sensorCount.
        sensorCount = 0;
        this.sensors = new RequestSettings[rs.sensors.length];
        for (int i = 0; i < rs.sensors.length; i++) {
            this.sensors[i] = new RequestSettings(rs.sensors[i]);
        }
        this.enabled = rs.enabled;
        this.unit = rs.unit;
        this.rate = rs.rate;
        this.serial = rs.serial;
        this.startTime = (Date) rs.startTime.clone();
        this.intervalSeconds = rs.intervalSeconds;
        this.label = new String(rs.label);
        this.notes = new String(rs.notes);
        this.resolution = rs.resolution;
        this.baseTime = (Date) rs.baseTime.clone();
        this.stopTime = (Date) rs.stopTime.clone();
        this.sensorCount = rs.sensorCount;
    }
}
