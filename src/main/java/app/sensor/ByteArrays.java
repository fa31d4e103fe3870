package app.sensor;

/**
 * Byte array helpers.
 */
final class ByteArrays {

    private ByteArrays() {
    }

    /**
     * Reverses the array in place.
     */
    static void reverse(byte[] bytes) {
        // Swaps from both ends inward. The middle byte of an odd length stays put, and an empty
        // array is left unchanged.
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
    }
}
