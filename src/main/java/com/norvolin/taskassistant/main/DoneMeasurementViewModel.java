/*
 * Exposes today's finished measurements to the UI as view objects. A call to
 * getDoneMeasurementViews builds a filter from the cached list of today's tasks and asks the
 * measurement repository to fetch with it. It then maps the repository's live measurement list
 * through a transformer, which pairs each emitted list with the cached tasks via
 * WaitingItemsParser. Both steps read the task cache at the moment they run.
 */
package com.norvolin.taskassistant.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.TaskRepository;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.data.entities.MeasurementFilter;
import com.norvolin.taskassistant.data.entities.MeasurementView;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.utils.WaitingItemsParser;

import java.util.List;

import javax.inject.Inject;

public class DoneMeasurementViewModel extends ViewModel {

    private final TaskRepository taskRepository;
    private final MeasurementRepository measurementRepository;

    @Inject
    public DoneMeasurementViewModel(final TaskRepository taskRepository,
                                    final MeasurementRepository measurementRepository) {
        this.taskRepository = taskRepository;
        this.measurementRepository = measurementRepository;
    }

    /**
     * Runs on each emission of the live measurement list and reads the task cache again at that
     * time, so the views use the tasks cached when the data arrives, not the ones the filter was
     * built from.
     */
    private List<MeasurementView> doneMeasurementsTransformer(List<Measurement> doneMeasurements) {
        final List<Task> allTasks = taskRepository.getTodayTasksCached();
        return WaitingItemsParser.INSTANCE.getMeasurementViews(allTasks, doneMeasurements);
    }

    private LiveData<List<Measurement>> getDoneMeasurementsLive() {
        final List<Task> allTasks = taskRepository.getTodayTasksCached();
        final MeasurementFilter measurementFilter = new MeasurementFilter(allTasks);
        // fetch runs before the live list is returned, so every call to getDoneMeasurementViews
        // starts another fetch with a fresh filter.
        measurementRepository.fetch(measurementFilter);
        return measurementRepository.getAllLive();
    }

    public LiveData<List<MeasurementView>> getDoneMeasurementViews() {
        // Each call wraps the repository's live list in a new mapped LiveData and repeats the
        // fetch, so an observer should keep one result instead of calling again.
        return Transformations.map(getDoneMeasurementsLive(), this::doneMeasurementsTransformer);
    }

}
