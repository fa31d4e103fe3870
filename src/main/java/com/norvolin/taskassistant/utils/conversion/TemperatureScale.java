/*
 * Output scales for converters; DEFAULT selects the pass-through converter.
 */
package com.norvolin.taskassistant.utils.conversion;

public enum TemperatureScale {
    CELSIUS,
    FAHRENHEIT,
    DEFAULT
}
