package app.sensor;

/**
 * Advertisement data of a Bluetooth LE device. Nothing in the devices reads it yet.
 */
final class Advertising {

    /**
     * Private constructor, because the class only groups the nested type.
     */
    private Advertising() {
    }

    /**
     * Holds no fields, so there is nothing in it to read yet.
     */
    static final class AdvertisementData {
    }
}
