/*
 * Converts Celsius to Fahrenheit, suffixed °F; 100 becomes 100*9/5+32 = 212.
 */
package com.norvolin.taskassistant.utils.conversion;

public final class CelsiusToFahrenheitConverter implements ValueConverter {
    @Override
    public String getSuffix() {
        return "\u00b0F";
    }

    @Override
    public double convert(double value) {
        return value * 9.0 / 5.0 + 32.0;
    }
}
