/*
 * Holds two UUIDs and counts as valid once both are set.
 */
package app.sensor;

import java.util.UUID;

class UuidPair {
    UUID primaryUuid = null;
    UUID controllerUuid = null;
    boolean isValid() {
        return (primaryUuid != null && controllerUuid != null);
    }
}
