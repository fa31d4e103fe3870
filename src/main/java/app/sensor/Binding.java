package app.sensor;

import java.util.UUID;

/**
 * Pairs a GATT service and characteristic UUID with a label and an index.
 */
class Binding {
    /**
     * Values are distinct powers of two, so they can be OR-ed together into one bit mask.
     */
    static int FLAG_1 = 1, FLAG_2 = 2, FLAG_4 = 4, FLAG_8 = 8;

    private final String label;
    private final UUID serviceUuid;
    private final UUID characteristicUuid;
    private final int index;

    Binding(String label, UUID serviceUuid, UUID characteristicUuid, int index) {
        this.label = label;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.index = index;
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

    int getIndex() {
        return this.index;
    }

    @Override
    public String toString() {
        // Both UUIDs must be non-null here; label and index are left out of the text.
        return "Binding{mServiceUUID=" + this.serviceUuid.toString() +
                ", mCharacteristicUUID=" + this.characteristicUuid.toString() +
                '}';
    }
}
