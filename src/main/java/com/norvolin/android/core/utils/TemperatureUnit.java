/*
 * Enumerates two temperature units, Celsius and Fahrenheit, with no extra data or behavior.
 */
package com.norvolin.android.core.utils;

public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;
}
