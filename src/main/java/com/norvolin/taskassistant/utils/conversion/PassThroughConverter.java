/*
 * Returns values unchanged and labels them with the suffix for the scale it was built with.
 */
package com.norvolin.taskassistant.utils.conversion;

public final class PassThroughConverter implements ValueConverter {
    private final TemperatureScale scale;

    public PassThroughConverter(TemperatureScale scale) {
        this.scale = scale;
    }

    @Override
    public double convert(double value) {
        return value;
    }

    @Override
    public String getSuffix() {
        switch (scale) {
            case CELSIUS:
                return "\u00b0C";
            case FAHRENHEIT:
                return "\u00b0F";
            // DEFAULT is labelled as Celsius, so unconverted readings show °C.
            case DEFAULT:
                return "\u00b0C";
            default:
                throw new IllegalStateException();
        }
    }
}
