package app.sensor;

/**
 * Counts the confirmation commands the sensor devices report.
 */
final class Diagnostics {
    private static int confirmations = 0;

    private Diagnostics() {
    }

    static synchronized void onConfirmationCommand() {
        // Synchronized so increments from different threads are not lost.
        confirmations++;
    }
}
