/*
 * Registers a temperature callback and clears it again when no longer needed.
 */
package com.norvolin.taskassistant.main.temperature;

public interface TemperatureProvider {

    void setTemperatureCallback(TemperatureCallback callback);

    void clearTemperatureCallback();
}
