/*
 * Holds lists of task, target and action ids plus an optional mutable start value, used to narrow
 * which measurements get loaded.
 */
package com.norvolin.taskassistant.data.entities

/**
 *  Filter for optimizing measurement loading by task/target/action and timestamp.
 */
data class MeasurementFilter(val tasks: List<Int>,
                             val targets: List<Int>,
                             val actions: List<Int>,
                             var start: String? = null
) {
    /**
     * Collects ids from every task without removing duplicates, and leaves start null.
     */
    constructor(taskList: List<Task>) : this (taskList.map { it.id },
            taskList.flatMap { it.targets.map { target -> target.id } },
            taskList.flatMap { it.actions }.map { it.id })
}
