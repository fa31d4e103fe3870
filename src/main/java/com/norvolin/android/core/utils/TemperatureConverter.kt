package com.norvolin.android.core.utils

/**
 * Container class to convert a temperature between available units: Celsius and Fahrenheit.
 */
data class TemperatureConverter(val value: Double, val unit: TemperatureUnit = TemperatureUnit.CELSIUS) {

    /**
     * Returns temperature (previously set in constructor) in required units.
     */
    fun getValue(requiredUnit: TemperatureUnit): Double {

        // Same unit returns the stored value unchanged, so no rounding drift. Example: 212 F to
        // Celsius gives 5 * 180 / 9 = 100; 100 C to Fahrenheit gives 900 / 5 + 32 = 212.
        return when {
            requiredUnit == unit -> {
                value
            }

            requiredUnit == TemperatureUnit.CELSIUS -> {
                (5 * (value - 32)) / 9
            }

            requiredUnit == TemperatureUnit.FAHRENHEIT -> {
                ((9 * value) / 5) + 32
            }

            else -> {
                // Reached only if TemperatureUnit gains a constant other than CELSIUS and
                // FAHRENHEIT.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
