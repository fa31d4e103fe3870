/*
 * Base for simulated devices, built with null context, null address and transport type 0; its
 * static list is what SimulationAdapter scans.
 */
package app.sensor;

import java.util.ArrayList;
import java.util.List;

/**
 * A simulator object of the Device interface.
 */
abstract class SimulatedDevice extends BaseDevice implements ControllableDevice {

    @Override
    protected Sensor createSensor(int index) {
        throw new AbstractMethodError();
    }

    private static int nextId = 0;
    private static List<SimulatedDevice> instances = new ArrayList<>();

    static List<SimulatedDevice> getInstances() {
        return instances;
    }

    protected SimulatedDevice() {
        super(null, null, 0);
    }

}
