/*
 * Describes measurement inputs. InputType pairs each kind of hardware input with a display label,
 * a fixed low/high Range and a Quantity. Quantity links each measured quantity to a
 * Device.TemperatureUnit. Implementations of the interface report an index, a quantity, a current
 * value and a Device.
 */
package app.sensor;

import app.sensor.Device.TemperatureUnit;

public interface Sensor {

    public static enum InputType {
        INPUT_TYPE_UNKNOWN("(Unknown type)", -273.0f, 500.0f, Quantity.UNKNOWN),
        INPUT_TYPE_K_THERMOCOUPLE("Detachable type-K Thermocouple", -200.0f, 1372.0f, Quantity.TEMPERATURE),
        INPUT_TYPE_K_THERMOCOUPLE_FIXED("Fixed type-K Thermocouple", -50.0f, 300.0f, Quantity.TEMPERATURE),
        INPUT_TYPE_INFRARED_TYPE_1("Infrared (Type 1)", -50.0f, 350.0f, Quantity.TEMPERATURE),
        INPUT_TYPE_SIMULATED("Simulated", -200.0f, 1372.0f, Quantity.TEMPERATURE),
        INPUT_TYPE_INTERNAL_THERMISTOR("Internal Thermistor", 0.0f, 50.0f, Quantity.TEMPERATURE),
        INPUT_TYPE_EXTERNAL_THERMISTOR("External Thermistor", -40.0f, 125.0f, Quantity.TEMPERATURE),
        INPUT_TYPE_T_THERMOCOUPLE("T Thermocouple", -100.f, 400.0f, Quantity.TEMPERATURE),
        INPUT_TYPE_HUMIDITY_TEMPERATURE("Humidity Temperature", -20.0f, 85.0f, Quantity.TEMPERATURE),

        INPUT_TYPE_HUMIDITY("Humidity", 0.0f, 100.0f, Quantity.HUMIDITY),
        INPUT_TYPE_EXTERNAL_THERMISTOR_CONNECTOR("External Thermistor", -40.0f, +125.0f, Quantity.TEMPERATURE);

        private String label;
        private Range range;
        private Quantity quantity;

        /**
         * Each constant builds its own Range, so two constants with equal bounds still hold
         * separate Range objects.
         */
        InputType(String label, final float rangeLow, final float rangeHigh, final Quantity quantity) {
            this.label = label;
            this.range = new Range(rangeLow, rangeHigh);
            this.quantity = quantity;
        }

        public Quantity getQuantity() {
            return quantity;
        }

        public Range getRange() {
            return range;
        }

        /**
         * Returns only the label. INPUT_TYPE_EXTERNAL_THERMISTOR and
         * INPUT_TYPE_EXTERNAL_THERMISTOR_CONNECTOR share the same label and bounds, so they print
         * identically.
         */
        public String toString() {
            return this.label;
        }
    }

    /**
     * The fields are public and not final. Writing low or high through getRange() changes the
     * bounds that every later caller sees for that InputType constant.
     */
    class Range {
        Range(float low, float high) {
            this.low = low;
            this.high = high;
        }

        public float low;
        public float high;
    }

    /**
     * TEMPERATURE carries CELSIUS as its unit, so temperature ranges in InputType are read against
     * that unit.
     */
    public static enum Quantity {
        UNKNOWN(TemperatureUnit.UNKNOWN),
        TEMPERATURE(TemperatureUnit.CELSIUS),
        HUMIDITY(TemperatureUnit.RELATIVEHUMIDITY),
        ACIDITY(TemperatureUnit.PH);

        Device.TemperatureUnit unit;

        Quantity(Device.TemperatureUnit unit) {
            this.unit = unit;
        }
    }

    int getIndex();

    Quantity getQuantity();

    float getCurrentValue();

    Device getInputType();
}
