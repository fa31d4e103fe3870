/*
 * Checked exception that carries an integer error code along with either a cause or a message.
 */
package app.sensor;

class ErrorCodeException extends Exception {

    int getCode() {
        return code;
    }

    private final int code;

    ErrorCodeException(int errorCode, Throwable cause) {
        super(cause);
        code = errorCode;
    }

    ErrorCodeException(int errorCode, String msg) {
        super(msg);
        code = errorCode;
    }
}
