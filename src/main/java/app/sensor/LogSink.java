package app.sensor;

/**
 * Log sink whose methods discard their messages.
 */
class LogSink {
    void logWarning(String prefix, String message) {
    }
    void logInfo(String prefix, String message) {
    }
}
