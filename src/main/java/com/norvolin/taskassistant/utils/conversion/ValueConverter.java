/*
 * Defines converters that turn a numeric reading into a display string with a unit suffix, plus a
 * factory that picks one by output scale. Asking for CELSIUS assumes Fahrenheit input, FAHRENHEIT
 * assumes Celsius input, and DEFAULT passes values through unchanged.
 */
package com.norvolin.taskassistant.utils.conversion;

import java.util.Locale;

public interface ValueConverter {
    Companion Companion = new Companion();

    String getSuffix();

    default String getDisplayValue(String value, String formatter) {
        // Keep only digits, decimal points and minus signs
        String doubleValue;
        // Stripping every other character lets a reading like "98.6 °F" parse as 98.6.
        if (value != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (Character.isDigit(c) || c == '.' || c == '-') {
                    builder.append(c);
                }
            }
            doubleValue = builder.toString();
        } else {
            doubleValue = "";
        }
        // Null, empty or still malformed text makes parsing throw, and the method then returns an
        // empty string; Locale.US keeps the decimal point a period.
        try {
            double current = convert(Double.parseDouble(doubleValue));
            return String.format(Locale.US, formatter, current) + " " + getSuffix();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    double convert(double value);

    final class Companion {

        private Companion() {}

        public final ValueConverter create(TemperatureScale outputScale) {
            switch (outputScale) {
                case CELSIUS:
                    return new FahrenheitToCelsiusConverter();
                case FAHRENHEIT:
                    return new CelsiusToFahrenheitConverter();
                case DEFAULT:
                    return new PassThroughConverter(TemperatureScale.DEFAULT);
                default:
                    throw new IllegalStateException();
            }
        }

    }
}
