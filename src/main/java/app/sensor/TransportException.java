package app.sensor;

/**
 * Thrown when a transport cannot be created or a device cannot be reached through it.
 */
public class TransportException extends Exception {

    /**
     * Checked, so callers of a transport's create must handle a transport that cannot be made.
     */
    public TransportException(String message) {
        super(message);
    }
}
