/*
 * Converts Fahrenheit to Celsius, suffixed °C; 212 becomes (212-32)*5/9 = 100.
 */
package com.norvolin.taskassistant.utils.conversion;

public final class FahrenheitToCelsiusConverter implements ValueConverter {
    @Override
    public String getSuffix() {
        return "\u00b0C";
    }

    @Override
    public double convert(double value) {
        return (value - 32.0) * 5.0 / 9.0;
    }
}
