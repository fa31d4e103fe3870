/*
 * Declares the measurement operations: blocking inserts, deletes and reads, LiveData variants for
 * observers, updates of the done and sent flags, and one suspending read.
 */
package com.norvolin.taskassistant.data.db;

import androidx.lifecycle.LiveData;

import com.norvolin.taskassistant.data.entities.Measurement;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface MeasurementDao {
   void delete(Measurement measurement);

   void deleteAll();

   void deleteAll(List<Measurement> measurements);

   void deleteByTaskId(int taskId);

   void deleteById(String id);

   void deleteObsoleteMeasurements();

   List<Measurement> getAll();

   LiveData<List<Measurement>> getAllLive();

   List<Measurement> getAllUnsent();

   List<Measurement> getAllWaiting();

   LiveData<List<Measurement>> getRecentMeasurementsBySeriesIdLive(int taskId, int targetId, String seriesId);

   LiveData<List<Measurement>> getRecentMeasurementsLive(int taskId, int targetId);

   /**
    * Seen from Java, a Kotlin suspend function takes a Continuation and returns Object, which is
    * either the list or the coroutine-suspended marker.
    */
   Object getRecentMeasurementsSuspending(int taskId, int targetId, Continuation<? super List<Measurement>> continuation);

   LiveData<Integer> getWaitingCountLive();

   void insert(Measurement measurement);

   void insert(List<Measurement> measurements);

   /**
    * Sets doneStatus for the measurements of this action in this series.
    */
   void updateDoneStatus(int doneStatus, String seriesId, int action);

   void updateSentStatus(List<String> ids);
}
