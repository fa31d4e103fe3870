package app.sensor;

/**
 * A device whose presence can be switched, as the simulated devices are.
 */
interface ControllableDevice extends Device {

    /**
     * Whether the device is present at the moment.
     */
    boolean isAvailable();
}
