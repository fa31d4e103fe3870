/*
 * Receives temperature values from measurements and from probe button presses.
 */
package com.norvolin.taskassistant.main.temperature;

public interface TemperatureCallback {

    void onTemperatureMeasurementReceived(double temperature);

    void onProbeButtonPressed(double temperature);
}
