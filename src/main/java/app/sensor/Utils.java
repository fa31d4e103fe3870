package app.sensor;

/**
 * Shared helpers for transport names, byte comparison and log text.
 */
class Utils {

    private static void formatKey(String section, String deviceId, String m) {
        String s = String.format("%s:%s", deviceId, m);
    }

    public static String describe(Object x) {
        // Gives "<null>" for null instead of throwing.
        return x == null? "<null>": x.toString();
    }

    static void logTiming(Device device, String m) {
        Utils.formatKey("TIMING", device.getName(), m);
    }

    /**
     * The numbers match the transport types in createAdapter; any other value gives "Unknown
     * Transport".
     */
    static String transportName(int type) {
        String result;
        switch(type) {
            case 1:
                result = "Bluetooth LE";
                break;

            case 2:
                result = "Cloud Service";
                break;

            case 128:
                result = "Simulated";
                break;

            default:
                result = "Unknown Transport";
                break;

        }
        return result;
    }

    /**
     * True only for a non-null string with at least one character.
     */
    static boolean isNonEmpty(String s) {
        return (s != null && s.length() > 0);
    }

    /**
     * Test if a slice of an array matches a slice of another array.
     *
     * @param a The first array
     * @param offsetA The offset of a matching slice or subarray in the first array.
     * @param b The second array
     * @param offsetB The offset of a matching slice or subarray in the second array.
     * @param n The number of bytes to match
     * @return True if all bytes in the subarray if the first array match the corresponding
     * subarray in the second array.
     */
    static boolean regionMatches(byte[] a, int offsetA, byte[]b, int offsetB, int n) {
        int i = 0;
        // Stops at either array's end, so a slice running past an end gives false. For example, a
        // of length 3 with offset 2 and n of 2 gives false. With n of 0 the result is always true.
        while (i < n && offsetA < a.length && offsetB < b.length) {
            if (a[offsetA] != b[offsetB]) {
                break;
            }
            i++;
            offsetA++;
            offsetB++;
        }
        // True only if n bytes matched, so a negative n gives false.
        return i == n;
    }

    static void logUnimplemented(Device device, String message) {
        String.format("Call to method %s: unimplemented - %s", message,
                device == null? "No associated device": "Device: " + device.getName());
    }

}
