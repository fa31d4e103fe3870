package com.norvolin.taskassistant.data.entities

/**
 * Measurement holding container class for task/target/action and [seriesId] of measurement being worked on or waiting for.
 */
data class MeasurementHolding(val seriesId: String, val task:Int, val target: Int, val action:Int, val waitingMeasurement:Boolean)
