package app.sensor;

/**
 * The shared empty payload.
 */
final class EmptyBytes {
    /**
     * A zero-length array has no elements to change, so one instance serves every caller.
     */
    static final byte[] EMPTY = new byte[0];

    private EmptyBytes() {
    }
}
