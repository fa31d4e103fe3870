/*
 * Talks to a cloud service through abstract hooks that subclasses implement: newRequest,
 * sendRequest2, getString, countItems, getStringList and parseConnections. Each call is
 * authenticated with a Base64 SHA-512 hash over the static UUID pair plus data specific to that
 * call. loadCachedInstrument fetches an instrument's stored info, and readSettings decodes it
 * field by field through typed Setting parsers that share one ErrorLog. pollPackets fetches Base64
 * packets, routes each one by its serial to a known instrument and forwards reading packets.
 * Static helpers decode the instrument's packed 20-bit temperatures, 12-bit trims and 7-byte timed
 * records.
 */
package app.sensor;

import static app.sensor.Sensor.InputType.INPUT_TYPE_EXTERNAL_THERMISTOR;
import static app.sensor.Sensor.InputType.INPUT_TYPE_EXTERNAL_THERMISTOR_CONNECTOR;
import static app.sensor.Sensor.InputType.INPUT_TYPE_HUMIDITY;
import static app.sensor.Sensor.InputType.INPUT_TYPE_HUMIDITY_TEMPERATURE;
import static app.sensor.Sensor.InputType.INPUT_TYPE_INTERNAL_THERMISTOR;
import static app.sensor.Sensor.InputType.INPUT_TYPE_K_THERMOCOUPLE;
import static app.sensor.Sensor.InputType.INPUT_TYPE_T_THERMOCOUPLE;
import static app.sensor.Sensor.InputType.INPUT_TYPE_UNKNOWN;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.sensor.Device.TemperatureUnit;
import app.sensor.AbstractSensor.TimedReading;
import app.sensor.Sensor.InputType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** Implements API call via cloud **/
abstract class SensorClient {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Static, so every SensorClient instance authenticates with the same UUID pair. isReady,
     * loadCachedInstrument and pollPackets check keys.isValid() before doing any work.
     */
    static UuidPair keys = new UuidPair();
    boolean active = true;

    static final SharingMode sharingMode = SharingMode.NONE;

    enum SharingMode {
        NONE,
        SELECTIVE,
        ALL,
    }

    /**
     * Reads one named field from a response object through the enclosing client's getString and
     * converts it with the subclass's parse. The ErrorLog is passed in, so one caller can count
     * failures across many settings built over the same source.
     */
    private abstract class Setting<T> {
        private final Object source;
        private final T fallback;
        private final ErrorLog errors;

        Setting(ErrorLog errors, Object source, T fallback) {
            this.source = source;
            this.fallback = fallback;
            this.errors = errors;
        }

        abstract T parse(String s) throws Exception;

        /**
         * Read a setting from the supplied XML.
         *
         * @param fieldName The name of the field.
         * @param fallback  The default value if the field is not present in the XML or is not
         *                  well-formatted.
         * @return The value of the field.
         */
        final T readSetting(String fieldName, T fallback) {
            try {
                String raw = getString(source, fieldName);
                // Missing or empty text skips parsing and yields the fallback without logging
                // anything. A failure in getString or parse is logged and also yields the
                // fallback, so no exception escapes this method.
                if (Utils.isNonEmpty(raw)) {
                    return parse(raw);
                }
            } catch (Exception e) {
                String.format("Error reading settings from incoming XML: field %s",
                        fieldName);
                // ErrorLog is keyed by field name, so a field that fails on repeated reads counts
                // as one error.
                errors.addError(fieldName, e);
            }

            return fallback;
        }

        /**
         * Uses the fallback given at construction. Calling readSetting directly overrides it for a
         * single read, as readSettings does for BatteryLevel and the sensor names.
         */
        final T getSetting(String fieldName) {
            return readSetting(fieldName, this.fallback);
        }
    }

    private class IntegerSetting extends Setting<Integer> {

        private IntegerSetting(ErrorLog errors, Object source, Integer fallback) {
            super(errors, source, fallback);
        }

        @Override
        Integer parse(String s) {
            return Integer.parseInt(s);
        }
    }

    private class LongSetting extends Setting<Long> {

        private LongSetting(ErrorLog errors, Object source, Long fallback) {
            super(errors, source, fallback);
        }

        @Override
        Long parse(String s) {
            return Long.parseLong(s);
        }
    }

    private class BooleanSetting extends Setting<Boolean> {

        private BooleanSetting(ErrorLog errors, Object source, Boolean fallback) {
            super(errors, source, fallback);
        }

        @Override
        Boolean parse(String s) {
            return Boolean.parseBoolean(s);
        }
    }

    private class DateSetting extends Setting<Date> {

        @SuppressLint("SimpleDateFormat")
        private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        /**
         * substring throws for text shorter than 19 characters. readSetting catches that, logs it
         * and returns the fallback.
         */
        private Date parseTimestamp(String s) throws ParseException {
            // Ignore any milliseconds or other fraction of a second after the timestamp.
            s = s.substring(0, 19);
            return format.parse(s);
        }

        private DateSetting(ErrorLog errors, Object source, Date fallback) {
            super(errors, source, fallback);
            // Field initialisers run before this body, so format already exists here. Setting UTC
            // makes every timestamp parse as UTC instead of in the device's default zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        Date parse(String s) throws ParseException {
            return parseTimestamp(s);
        }
    }

    private class TemperatureSetting extends Setting<Float> {
        private TemperatureSetting(ErrorLog errors, Object source, float fallback) {
            super(errors, source, fallback);
        }

        @Override
        Float parse(String s) throws Exception {
            // The decoded bytes must hold at least three bytes in decodeTemperature's packed
            // layout, or indexing throws and the fallback is used.
            return decodeTemperature(decodeBase64(s));
        }
    }

    private class ReadingSetting extends Setting<TimedReading> {

        private ReadingSetting(ErrorLog errors, Object source, TimedReading fallback) {
            super(errors, source, fallback);
        }

        @Override
        TimedReading parse(String s) throws Exception {
            // Decodes only the first 7-byte record. A record whose temperature decodes to the
            // 11111 marker gives null, as does the fallback in readSettings.
            return parseFirstReading(decodeBase64(s));
        }
    }

    private class InputTypeSetting extends Setting<InputType> {

        private InputTypeSetting(ErrorLog errors, Object source, InputType fallback) {
            super(errors, source, fallback);
        }

        InputType parseInputType(String s) throws Exception {
            return SensorClient.parseInputType(s);
        }

        @Override
        InputType parse(String s) throws Exception {
            return parseInputType(s);
        }
    }

    /**
     * "NotPresent" is the only input mapped to null, and readSettings takes null for the second
     * sensor as a one-sensor instrument. Any unrecognised text, including a case difference, gives
     * INPUT_TYPE_UNKNOWN. A null argument makes the String switch throw NullPointerException.
     */
    static InputType parseInputType(String s) {
        switch (s) {
            case "InternalThermistor":
                return INPUT_TYPE_INTERNAL_THERMISTOR;
            case "ExternalThermistorFixed":
                return INPUT_TYPE_EXTERNAL_THERMISTOR;
            case "ExternalThermistorConnector":
                return INPUT_TYPE_EXTERNAL_THERMISTOR_CONNECTOR;
            case "NotPresent":
                return null;
            case "ThermocoupleK":
                return INPUT_TYPE_K_THERMOCOUPLE;
            case "ThermocoupleT":
                return INPUT_TYPE_T_THERMOCOUPLE;
            case "HumidityTemperature":
                return INPUT_TYPE_HUMIDITY_TEMPERATURE;
            case "HumidtyHumidity":
                return INPUT_TYPE_HUMIDITY;

            default:
                return INPUT_TYPE_UNKNOWN;
        }
    }

    private class TrimSetting extends Setting<Float> {

        private TrimSetting(ErrorLog errors, Object source, Float fallback) {
            super(errors, source, fallback);
        }

        Float parseTrim(String s) throws Exception {
            return decodeTrim(decodeBase64(s));
        }

        @Override
        Float parse(String s) throws Exception {
            return parseTrim(s);
        }
    }

    private class StringSetting extends Setting<String> {

        private StringSetting(ErrorLog errors, Object source, String fallback) {
            super(errors, source, fallback);
        }

        @Override
        String parse(String s) throws Exception {
            return parseString(s);
        }

        String parseString(String s) throws Exception {
            return s;
        }
    }

    /**
     * Subclasses build a request for the named service method and the response element to read
     * back. Callers chain withParam to add arguments and then send it with sendRequest2 or
     * execute.
     */
    abstract Request newRequest(String method, String responseName);

    /**
     * Keeps only the exception class for each failing field name. A later failure for the same
     * field replaces the earlier entry.
     */
    private static class ErrorLog {
        private Map<String, Class> errors;

        private ErrorLog() {
            errors = new HashMap<>();
        }

        private void addError(String key, Exception e) {
            errors.put(key, e.getClass());
        }

        private int getErrorCount() {
            return errors.size();
        }
    }

    boolean isReady() { return this.keys.isValid(); }

    /**
     * Parses the reading value as sent TO/FROM the instrument.
     */
    private static float decodeTemperature(byte[] encoded) {
        // Builds a 20-bit value from byte 0 (low), byte 1 and the low nibble of byte 2. For
        // example, bytes C0 D4 01 give 0x1D4C0 = 120000, and 120000 / 300 - 400 = 0.0.
        int intValue = ((encoded[2] & 0x0f) << 16) + ((encoded[1] & 0xff) << 8) + (encoded[0] & 0xff);
        float out;

        // Three reserved raw values map to fixed outputs and bypass the linear formula.
        // parseRecord tests for the 11111 output to recognise an empty record.
        if (intValue == 0xfffff) {
            out = -9999.0f;
        } else if (intValue == 0xffffe) {
            out = 8888.0f;
        } else if (intValue == 0xffffd) {
            out = 11111.0f;
        } else {
            // Ordinary values span 0 to 0xffffc, giving outputs from -400.0 up to about 3095.2 in
            // steps of 1/300.
            out = (intValue / 300.0f - 400.0f);
        }

        return out;
    }

    private static TimedReading parseFirstReading(byte[] raw) throws ParseException {
        return parseRecord(raw, 0, 1);
    }

    /**
     * Record n starts at byte 7 * n + int24Offset - 1. With int24Offset 1, record 0 starts at byte
     * 0 and record 2 at byte 14.
     */
    static TimedReading parseRecord(final byte[] raw, final int record, final int int24Offset) throws ParseException {
        final TimedReading out;
        // Copies exactly 7 bytes. ByteBuffer.put throws IndexOutOfBoundsException if raw has fewer
        // than 7 bytes from the start offset.
        byte[] recordData = ByteBuffer.allocate(7).put(raw, 7 * record + int24Offset - 1, 7).array();
        // Bytes 0 to 2 are the temperature. Bytes 3 to 6 of recordData are the timestamp that
        // decodeTimestamp reads.
        byte[] signBuffer = ByteBuffer.allocate(3).put(recordData, 0, 3).array();

        float temperatureInCelsius = decodeTemperature(signBuffer);
        // Exact float comparison works because decodeTemperature assigns this literal directly for
        // the 0xffffd code.
        if (temperatureInCelsius != 11111.0f) {
            long timestamp = decodeTimestamp(recordData);

            out = new TimedReading(temperatureInCelsius, timestamp);
            // The quality flag comes from the high nibble of byte 2, which decodeTemperature
            // ignores because it masks that byte with 0x0f.
            out.setQuality(highNibbleFlag(signBuffer[2]));
        } else {
            out = null;
        }
        return out;
    }

    /**
     * The timestamp is packed into 32 bits: day, month, year since 2015, second, minute and hour.
     */
    private static long decodeTimestamp(byte[] encoded) throws ParseException {
        // Bytes 3 to 6 are read little-endian into one int.
        int packed = readInt(encoded, 3);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Bit positions are: day 0-4, month 5-8, year offset 9-14, second 15-20, minute 21-26 and
        // hour 27-31. Month is reduced by one because Calendar months start at zero. A year field
        // of 5 gives 2020.
        calendar.set(2015 + (255 & (63 & (packed & 0x7E00) >> 9)),
                (255 & (packed & 0x1E0) >> 5) - 1,
                packed & 0x1F & 255,
                31 & (packed & 0xF8000000) >> 27,
                255 & (packed & 0x7E00000) >> 21,
                255 & (packed & 0x1F8000) >> 15
        );
        // The field set above leaves milliseconds alone, so the millisecond part comes from the
        // Calendar.getInstance() time rather than the record.
        return calendar.getTime().getTime();
    }

    private static int highNibbleFlag(byte value) {
        // Masking with 240 keeps the high nibble, and >= 128 then tests only bit 7. For example,
        // 0x81 gives 1 and 0x70 gives 0.
        return (value & 240) >= 128 ? 1 : 0;
    }

    /**
     * Trim is sent as 12 bits within 2 bytes.
     */
    private static float decodeTrim(byte[] encoded) {
        // Masks the caller's array in place, so the decoded buffer is changed after this call.
        encoded[1] = (byte)(encoded[1] & 0xf);
        // The value is the low byte plus the low nibble of byte 1 times 256. For example, bytes 08
        // 07 give 0x708 = 1800, and 1800 / 300 - 6 = 0.0. The 12-bit range 0 to 4095 spans -6.0 to
        // 7.65.
        return (float) (((encoded[0] & 0xff) | (encoded[1] & 0xff) * 256) / 300.0 - 6.0);
    }

    /**
     * Hashes the primary UUID, then the controller UUID, then data. Both UUIDs are laid out as 16
     * bytes with the least significant byte first.
     */
    private byte[] computeAuthHash(UuidPair creds, byte[] data) {
        String.format("generateAuthenticationKey(%s, (data))",
                creds.toString());

        // To Little Endian first
        byte[] primaryArray = ByteBuffer.allocate(16)
                .putLong(creds.primaryUuid.getMostSignificantBits())
                .putLong(creds.primaryUuid.getLeastSignificantBits()).array();
        byte[] secondaryArray = ByteBuffer.allocate(16)
                .putLong(creds.controllerUuid.getMostSignificantBits())
                .putLong(creds.controllerUuid.getLeastSignificantBits()).array();
        // ByteBuffer writes big-endian by default, so reversing all 16 bytes turns each UUID into
        // little-endian order.
        ByteArrays.reverse(primaryArray);
        ByteArrays.reverse(secondaryArray);
        // The buffer is 32 bytes plus data.length, with data appended after both UUIDs.
        byte[] toHash = new byte[primaryArray.length + secondaryArray.length + data.length];
        System.arraycopy(primaryArray, 0,
                toHash, 0, primaryArray.length);
        System.arraycopy(secondaryArray, 0,
                toHash, primaryArray.length, secondaryArray.length);
        System.arraycopy(data, 0,
                toHash, primaryArray.length + secondaryArray.length, data.length);
        byte[] out = null;
        try {
            // SHA-512 yields a 64-byte digest. If the algorithm is missing, out stays null.
            MessageDigest sha512 = MessageDigest.getInstance("SHA-512");
            sha512.reset();
            out = sha512.digest(toHash);
        } catch (NoSuchAlgorithmException e) {
        }
        return out;
    }

    private String buildAuthKey(UuidPair creds) {
        // Hashes the UUIDs with no extra data, so the key depends only on the credentials.
        return Base64.encodeToString(computeAuthHash(creds, new byte[0]), Base64.NO_WRAP);
    }

    private String buildAuthKeyWithValue(UuidPair creds, int num) {
        // The int is appended little-endian. For example, 30 becomes the bytes 1E 00 00 00.
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(num)
                .array();

        return Base64.encodeToString(computeAuthHash(creds, bytes), Base64.NO_WRAP);
    }

    private String buildAuthKeyWithText(UuidPair creds, String text) {
        // The text's ASCII bytes are appended, so the key is tied to the given serial number.
        return Base64.encodeToString(computeAuthHash(creds, asciiBytes(text)),
                Base64.NO_WRAP);
    }

    private static void dispatchPacket(byte[] message, CachedInstrument instrument) {
        // Byte 4 holds the packet id. Only id 3 is forwarded; other ids are ignored.
        int packetId = message[4];
        if (packetId == 3) {
            ReadingParser.countReadings(message, instrument);
        }
    }

    static String extractSerial(byte[] message) {
        // Covers bytes 0 to 3 inclusive, so a serial is always 8 lowercase hex characters.
        return toHexString(message, 0, 3);
    }

    /**
     * Holds a service action and payload. Subclasses supply withParam and send, and execute routes
     * back through the enclosing client's sendRequest2.
     */
    abstract class Request {
        private final String action;
        private final String payload;

        Request(String action, String payload) {
            this.action = action;
            this.payload = payload;
        }

        final String getAction() {
            return action;
        }

        final String getPayload() {
            return payload;
        }

        abstract Request withParam(String key, Object value);

        Object execute() throws Exception {
            return sendRequest2(this);
        }

        abstract Object send();
    }

    abstract Object sendRequest2(Request request) throws ErrorCodeException;

    /**
     * Authenticates with the plain key. Unlike loadCachedInstrument and pollPackets, this method
     * does not check keys.isValid() before sending.
     */
    List<Connection> discoverDevices2() throws ErrorCodeException {
        Request request = newRequest("GetMyConnectionsEx2",
                "GetMyConnectionsEx2Response")
                .withParam("authentication", buildAuthKey(keys));

        Object responseEntity = sendRequest2(request);

        List<Connection> connections = parseConnections(responseEntity);

        String.format("discoverDevices() Device List : %s", connections);
        return connections;
    }

    abstract List<Connection> parseConnections(Object body);

    static class Connection {
        private String name;
        private String serial;

        Connection(String serial, String name) {
            this.name = name;
            this.serial = serial;
        }

        String getName() {
            return name;
        }

        String getSerial() {
            return serial;
        }
    }

    /**
     * Returns null when the keys are invalid. It throws ErrorCodeException when the response has
     * no items, and propagates readSettings' ParseException before trimSensors runs, so a partly
     * decoded session is never returned.
     */
    RecordingSession loadCachedInstrument(CachedInstrument device) throws ErrorCodeException, ParseException {
        String.format("getCachedInstrument(%s)", device.getSerial());
        RecordingSession out = null;
        if (keys.isValid()) {
            String serial = device.getSerial();
            Request request = newRequest("GetCachedInstrumentInfo",
                    "GetCachedInstrumentInfoResult")
                    .withParam("serialNumber", serial)
                    .withParam("authenticate", buildAuthKeyWithText(keys, serial));

            Object response = sendRequest2(request);

            int itemCount = countItems(response);
            if (itemCount == 0) {
                throw new ErrorCodeException(0, "No items in service status response");
            }

            out = new RecordingSession();
            readSettings(out, response);
            out.trimSensors();
        }

        return out;
    }

    abstract int countItems(Object responseEntity);

    abstract String getString(Object responseEntity, String fieldName);

    private void readSettings(RecordingSession out, Object source) throws ParseException {
        // All parsers share this log, so the count checked at the end covers every field read
        // below.
        ErrorLog errors = new ErrorLog();
        Setting<Integer> intSetting = new IntegerSetting(errors, source, 0);
        Setting<Long> longSetting = new LongSetting(errors, source, 0L);
        Setting<Boolean> boolSetting = new BooleanSetting(errors, source, false);
        Setting<Date> dateSetting = new DateSetting(errors, source, new Date(0));
        Setting<Float> temperatureSetting = new TemperatureSetting(errors, source, 0f);
        Setting<TimedReading> readingSetting = new ReadingSetting(errors, source, null);
        Setting<InputType> inputTypeSetting = new InputTypeSetting(errors, source, INPUT_TYPE_UNKNOWN);
        Setting<String> stringSetting = new StringSetting(errors, source, "");
        Setting<Float> trimSetting = new TrimSetting(errors, source, 0f);

        out.setSensorOffset(0, temperatureSetting.getSetting("" +
                "XmlSerializiseSensor1HighLimit"));
        out.setSensorOffset(1, temperatureSetting.getSetting("" +
                "XmlSerializiseSensor2HighLimit"));
        out.setSensorThreshold(0, temperatureSetting.getSetting("" +
                "XmlSerializiseSensor1LowLimit"));
        out.setSensorThreshold(1, temperatureSetting.getSetting("" +
                "XmlSerializiseSensor2LowLimit"));

        out.setSensorReading(0, readingSetting.getSetting("" +
                "XmlSerializiseSensor1LastReading"));
        out.setSensorReading(1, readingSetting.getSetting("" +
                "XmlSerializiseSensor2LastReading"));

        // Overrides the integer fallback of 0 with 200 for this field only.
        out.setResolution(intSetting.readSetting("BatteryLevel", 200));
        out.setUnit(boolSetting.getSetting("DisplayUnitsIsF")
                ? TemperatureUnit.FAHRENHEIT : TemperatureUnit.CELSIUS);
        out.setLabel(stringSetting.getSetting("InstrumentManufacturer"));

        out.setSensorEnabled(0, boolSetting.getSetting("Sensor1Enabled"));
        out.setSensorEnabled(1, boolSetting.getSetting("Sensor2Enabled"));

        out.setSensorFlag(0, boolSetting.getSetting("Sensor1HighAlarmEnabled"));
        out.setSensorFlag(1, boolSetting.getSetting("Sensor2HighAlarmEnabled"));

        out.setSensorLocked(0, boolSetting.getSetting("Sensor1LowAlarmEnabled"));
        out.setSensorLocked(1, boolSetting.getSetting("Sensor2LowAlarmEnabled"));

        out.setEnabled(boolSetting.getSetting("AuditEnable"));

        out.setSensorName(0, stringSetting.readSetting("Sensor1Name", "Sensor 1"));
        out.setSensorName(1, stringSetting.readSetting("Sensor2Name", "Sensor 2"));

        out.setSensorType(0, inputTypeSetting.getSetting("Sensor1Type"));
        // A missing or empty Sensor2Type gives the fallback INPUT_TYPE_UNKNOWN, not null. Only
        // "NotPresent" leads to a count of 1.
        InputType type = inputTypeSetting.getSetting("Sensor2Type");
        if (type == null) {
            out.setSensorCount(1);
        } else {
            out.setSensorCount(2);
            out.setSensorType(1, type);
        }

        out.setSensorValue(0, trimSetting.getSetting("Sensor1Trim"));
        out.setSensorValue(1, trimSetting.getSetting("Sensor2Trim"));

        out.setSensorDate(0, dateSetting.getSetting("Sensor1TrimSetAt"));
        out.setSensorDate(1, dateSetting.getSetting("Sensor2TrimSetAt"));

        out.setStartTime(dateSetting.getSetting("RecordingStartedAt"));

        out.setSerial(longSetting.getSetting("TotalNumberOfReadingsStored"));

        out.setBaseTime(dateSetting.getSetting("UpdatedFromBroadcast"));
        out.setStopTime(dateSetting.getSetting("UpdatedFromSettings"));
        out.setIntervalSeconds(intSetting.getSetting("TransmitIntervalInSeconds"));
        out.setRate(intSetting.getSetting("RecordIntervalInSeconds"));

        // Read without a Setting, so a failure here throws straight out of readSettings and is not
        // logged. toIpAddress needs at least four decoded bytes.
        out.setNotes(toIpAddress(decodeBase64(getString(source, "FirmwareVersion"))));
        // When the field is absent, the fallback 0 makes this -100.
        out.setVersion(intSetting.getSetting("SignalStrength") - 100);

        out.setSensorTimestamp(0, longSetting.getSetting("Sensor1AlarmDelayInSeconds"));
        out.setSensorTimestamp(1, longSetting.getSetting("Sensor2AlarmDelayInSeconds"));

        // Checked only after every field has been applied to out. One bad field still lets the
        // remaining fields be set first.
        if (errors.getErrorCount() > 0) {
            String message = String.format("%d Errors decoding incoming settings XML",
                    errors.getErrorCount());
            throw new ParseException(message, 0);
        }
    }

    /**
     * Does nothing unless the keys are valid. It asks for up to 30 packets, and the same 30 is
     * hashed into the authentication key.
     */
    void pollPackets(CloudTransport cloud, List<Long> pendingRequests) throws Exception {

        if (keys.isValid()) {
            Object response = newRequest("GetPackets",
                    "GetPacketsResponse")
                    .withParam("maxConnection", 30)
                    .withParam("authenticate", buildAuthKeyWithValue(keys, 30))
                    .execute();

            List<String> packets = getStringList(response, "base64Binary");

            String.format("We have %d new packets.", packets.size());
            for (int i = 0; i < packets.size(); i++) {
                byte[] packet = decodeBase64(packets.get(i));
                String serial = extractSerial(packet);

                // Packets whose serial matches no registered device are skipped.
                CachedInstrument instrument = lookupInstrument(serial, cloud);
                if (instrument != null) {
                    String id = "packet id : " + (packet[4] & 0xFF);
                    dispatchPacket(packet, instrument);
                }
            }
        }
    }

    private static CachedInstrument lookupInstrument(String serial, CloudTransport cloud) {
        // Devices are looked up by the hex serial used as their address. The result is cast to
        // CachedInstrument.
        return (CachedInstrument) DeviceManager.getInstance(cloud.getContext()).getDeviceByAddress(serial);
    }

    /**
     * Both bounds are inclusive. %02x on a negative byte prints its unsigned two-digit form, so
     * (byte)0xFF gives "ff" and each byte adds exactly two characters.
     */
    private static String toHexString(byte[] input, int from, final int inclusiveTo) {
        StringBuilder out = new StringBuilder();
        for (; from <= inclusiveTo; from++) {
            out.append(String.format("%02x", input[from]));
        }
        return out.toString();
    }

    private static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }

    /**
     * Little-endian: bytes 78 56 34 12 from offset give 0x12345678.
     */
    private static int readInt(byte[] bytes, int offset) {
        return readShort(bytes, offset)
                | (bytes[offset + 2] & 0xFF) << 16
                | (bytes[offset + 3] & 0xFF) << 24;
    }

    static int readShort(byte[] bytes, int offset) {
        // Little-endian and unsigned: bytes 34 12 give 0x1234.
        return bytes[offset] & 0xFF
                | (bytes[offset + 1] & 0xFF) << 8;
    }

    abstract List<String> getStringList(Object responseEntity, String elementName);

    private byte[] asciiBytes(String s) {
        return s.getBytes(Charset.forName("ASCII"));
    }

    private static String toIpAddress(byte[] bytes) {
        // Formats the first four bytes as unsigned decimals joined by dots and ignores any further
        // bytes. (byte)0xFF prints as 255.
        return (bytes[0] & 0xFF) + "." + (bytes[1] & 0xFF)
                + "." + (bytes[2] & 0xFF) + "." + (bytes[3] & 0xFF);
    }
}
