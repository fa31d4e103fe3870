package com.norvolin.taskassistant.data;

import androidx.lifecycle.LiveData;
import androidx.work.ListenableWorker;

import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.data.entities.MeasurementFilter;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface MeasurementRepository {
    /**
     * Fetch measurements corresponding to given filter from web service and save them in database.
     */
    public void fetch(MeasurementFilter filter);

    /**
     * Get all measurements from database.
     */
    public List<Measurement> getAll();

    /**
     * Get all measurements from database as live data.
     */
    public LiveData<List<Measurement>> getAllLive();

    /**
     * Returns recent measurements for one series; first and second are passed unchanged to the DAO
     * query.
     */
    public LiveData<List<Measurement>> getRecentMeasurementsBySeriesIdLive(int first, int second, String seriesId);

    public LiveData<List<Measurement>> getRecentMeasurementsLive(int first, int second);

    /**
     * Suspending variant; the continuation receives the list and the return value follows the
     * coroutine calling convention.
     */
    public Object getRecentMeasurementsSuspending(int first, int second, Continuation<? super List<Measurement>> continuation);

    /**
     * Push measurements that haven't been successfully sent to server yet.
     */
    public ListenableWorker.Result pushMeasurementBatches();

    /**
     * Stores the measurement, updates done status for its series and then pushes unsent batches.
     */
    public void runSaveSteps(Measurement measurement);

    /**
     * Deletes obsolete measurements, then pushes unsent batches.
     */
    public void runSync();
}
