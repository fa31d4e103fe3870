package app.sensor;

import java.util.UUID;

/**
 * Pairs a GATT service and characteristic UUID with a label and flags.
 */
class Binding {
    /**
     * Values are distinct powers of two, so they can be OR-ed together into one bit mask.
     */
    static int FLAG_READ = 1, FLAG_WRITE = 2, FLAG_INDICATE = 4, FLAG_NOTIFY = 8;

    private final String label;
    private final UUID serviceUuid;
    private final UUID characteristicUuid;
    private final int flags;

    Binding(String label, UUID serviceUuid, UUID characteristicUuid, int flags) {
        this.label = label;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.flags = flags;
    }

    UUID getServiceUuid() {
        return this.serviceUuid;
    }

    UUID getCharacteristicUuid() {
        return this.characteristicUuid;
    }

    String getLabel() {
        return this.label;
    }

    int getFlags() {
        return this.flags;
    }

    @Override
    public String toString() {
        // Both UUIDs must be non-null here; label and flags are left out of the text.
        return "Binding{mServiceUUID=" + this.serviceUuid.toString() +
                ", mCharacteristicUUID=" + this.characteristicUuid.toString() +
                '}';
    }
}
