package app.sensor;

/**
 * Formats the serial of a cloud instrument for display.
 */
final class IdFormatter {

    private IdFormatter() {
    }

    /**
     * The serial as shown to the user: trimmed and upper case.
     */
    static String formatId(String serial) {
        // Null gives the empty string; for example, " ab12 " becomes "AB12".
        return serial == null ? "" : serial.trim().toUpperCase();
    }

    /**
     * The last four characters of a formatted id, or the whole id when shorter.
     */
    static String shortId(String id) {
        // Throws on null. For example, "ABCD1234" gives "1234" and "AB" gives "AB".
        return id.length() <= 4 ? id : id.substring(id.length() - 4);
    }
}
