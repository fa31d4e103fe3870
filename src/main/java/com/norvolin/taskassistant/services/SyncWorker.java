/*
 * Runs one sync pass over three repositories in a fixed order: tasks, then waiting targets, then
 * measurements. Each runSync is called in turn from refreshTasks.
 */
package com.norvolin.taskassistant.services;

import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.TaskRepository;
import com.norvolin.taskassistant.data.WaitingTargetRepository;

import java.util.concurrent.Executor;

/**
 * Syncs tasks, waiting targets and measurements with the server.
 */
public class SyncWorker {

    private final TaskRepository taskRepository;
    private final WaitingTargetRepository waitingTargetRepository;
    private final MeasurementRepository measurementRepository;
    private final Executor executor;

    public SyncWorker(TaskRepository taskRepository,
                      WaitingTargetRepository waitingTargetRepository,
                      MeasurementRepository measurementRepository,
                      Executor executor) {
        this.taskRepository = taskRepository;
        this.waitingTargetRepository = waitingTargetRepository;
        this.measurementRepository = measurementRepository;
        this.executor = executor;
    }

    /**
     * Nothing here checks results or catches exceptions, so an exception thrown by one runSync
     * skips the ones after it.
     */
    public void refreshTasks() {
        taskRepository.runSync();
        waitingTargetRepository.runSync();
        measurementRepository.runSync();
    }
}
