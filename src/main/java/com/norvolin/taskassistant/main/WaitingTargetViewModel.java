/*
 * Feeds the waiting-target screens. It merges the live waiting targets with today's live tasks
 * into a pair of aligned lists. The second list holds tasks, targets and actions in display order.
 * The first holds the waiting target for each of those rows, with an empty WaitingTarget as the
 * placeholder for task rows. A count of entries with a due date is derived from that pair, and
 * reads, saves and sync are passed straight to the waiting-target repository.
 */
package com.norvolin.taskassistant.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.norvolin.taskassistant.data.TaskRepository;
import com.norvolin.taskassistant.data.WaitingTargetRepository;
import com.norvolin.taskassistant.data.entities.Action;
import com.norvolin.taskassistant.data.entities.HaccpEntity;
import com.norvolin.taskassistant.data.entities.Target;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.data.entities.WaitingTarget;
import com.norvolin.taskassistant.utils.WaitingItemsParser;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public final class WaitingTargetViewModel extends ViewModel {

    private final MediatorLiveData<List<WaitingTarget>> observableWaitingTargets;
    /**
     * Reused on every getWaitingTargetUiList call, so all callers observe the same mediator while
     * its sources are re-registered.
     */
    private final MediatorLiveData<Pair<List<WaitingTarget>, List<HaccpEntity>>> observableWaitingTargetUiList;
    private final LiveData<Integer> observableWaitingTargetCount;

    private final WaitingTargetRepository waitingTargetRepository;
    private final TaskRepository taskRepository;

    @Inject
    public WaitingTargetViewModel(final WaitingTargetRepository waitingTargetRepository,
                                  final TaskRepository taskRepository) {
        super();
        this.observableWaitingTargets = new MediatorLiveData<>();
        this.observableWaitingTargetUiList = new MediatorLiveData<>();
        this.waitingTargetRepository = waitingTargetRepository;
        this.taskRepository = taskRepository;
        // Items count is coming from ui list transformation
        this.observableWaitingTargetCount = Transformations.switchMap(getWaitingTargetUiList(), this::waitingItemsCount);
    }

    @NonNull
    private LiveData<Integer> waitingItemsCount(@NonNull Pair<List<WaitingTarget>, List<HaccpEntity>> listPair) {
        // Counts entries of the first list whose dueDateTime is neither null nor "". For example,
        // three entries with due dates null, set and "" give 1.
        return new MutableLiveData<>(listPair.getFirst().stream().filter(item -> item.getDueDateTime() != null && !item.getDueDateTime().equals("")).collect(Collectors.toList()).size());
    }

    private Pair<List<WaitingTarget>, List<HaccpEntity>> waitingTargetsListTransformer(@NonNull LiveData<List<WaitingTarget>> liveWaitingList,
                                                                                    @NonNull LiveData<List<Task>> liveTasks) {
        // Init lists that will be used for list
        final List<WaitingTarget> waitingTargets = liveWaitingList.getValue();
        final List<Task> tasks = liveTasks.getValue();

        final List<HaccpEntity> haccpEntities = new ArrayList<>();
        final List<WaitingTarget> unnecessaryWaitingTargets = new ArrayList<>();

        // Until both sources have a value, both lists come back empty, so the UI shows nothing
        // rather than a half-built list.
        if (waitingTargets != null && tasks != null) {

            // Loop through tasks to find targets/actions to be shown only the ones having waiting targets
            for (final Task task : tasks) {

                // Add task to ui list
                haccpEntities.add(task);

                // Need a placeholder for task to keep both lists aligned
                unnecessaryWaitingTargets.add(new WaitingTarget());

                // For each target, the target's delayed waiting targets are added first, then
                // matches for every action of the task under that target. The same action can
                // therefore appear once per target. For example, a task with two targets and one
                // action, each target having one delayed match and one action match, gives the
                // rows task, t1, a, t2, a, with a placeholder plus four waiting targets in the
                // first list.
                for (final Target target : task.getTargets()) {

                    // Loop through waiting items to find delayed ones
                    for (final WaitingTarget foundWaitingTarget : WaitingItemsParser.INSTANCE.findDelayedWaitingTargets(waitingTargets, task, target.getId().intValue())) {

                        // Add target to ui list and its waiting target to the aligned list
                        haccpEntities.add(target);
                        unnecessaryWaitingTargets.add(foundWaitingTarget);

                    }

                    for (final Action action : task.getActions()) {

                        // Loop through waiting items of this action
                        for (final WaitingTarget foundWaitingTarget : WaitingItemsParser.INSTANCE.findWaitingTargets(waitingTargets,
                                task.getId().intValue(), target.getId().intValue(), action.getId().intValue())) {

                            // Add action to ui list and its waiting target to the aligned list
                            haccpEntities.add(action);
                            unnecessaryWaitingTargets.add(foundWaitingTarget);
                        }
                    }
                }
            }
        }

        // The two lists have equal length and matching indices, so a row's entity and its waiting
        // target can be looked up by the same position.
        return new Pair<>(unnecessaryWaitingTargets, haccpEntities);
    }

    @Nullable
    public WaitingTarget getWaitingTarget(@NonNull final String waitingTargetId) {
        return waitingTargetRepository.getWaitingTarget(waitingTargetId);
    }

    @NonNull
    public LiveData<Integer> getWaitingTargetCount() {
        return observableWaitingTargetCount;
    }

    @NonNull
    public LiveData<Pair<List<WaitingTarget>, List<HaccpEntity>>> getWaitingTargetUiList() {
        final LiveData<List<WaitingTarget>> waitingTargets = waitingTargetRepository.getAllLive();
        final LiveData<List<Task>> tasks = taskRepository.getTodayTasksLive();

        // If the repository returns the same LiveData as before, removing it first avoids the
        // exception MediatorLiveData throws when a source is added again with a different
        // observer.
        observableWaitingTargetUiList.removeSource(waitingTargets);
        observableWaitingTargetUiList.addSource(waitingTargets, waitingTargetList -> {
            if (waitingTargetList != null) {
                // Both callbacks rebuild from the current values of both sources, so whichever one
                // emits, the pair uses the latest of each. Null emissions are ignored.
                observableWaitingTargetUiList.setValue(waitingTargetsListTransformer(waitingTargets, tasks));
            }
        });

        observableWaitingTargetUiList.removeSource(tasks);
        observableWaitingTargetUiList.addSource(tasks, taskList -> {
            if (taskList != null) {
                observableWaitingTargetUiList.setValue(waitingTargetsListTransformer(waitingTargets, tasks));
            }
        });

        return observableWaitingTargetUiList;
    }

    @NonNull
    public LiveData<List<WaitingTarget>> getWaitingTargetsLive() {
        final LiveData<List<WaitingTarget>> waitingTargets = waitingTargetRepository.getAllLive();

        // The same remove-then-add pattern keeps repeated calls from registering the repository
        // list twice.
        observableWaitingTargets.removeSource(waitingTargets);
        observableWaitingTargets.addSource(waitingTargets, waitingTargetList -> {
            if (waitingTargetList != null) {
                // The list is forwarded unchanged; only null values are filtered out.
                observableWaitingTargets.setValue(waitingTargetList);
            }
        });

        return observableWaitingTargets;
    }

    public void saveWaitingTargets(@NonNull final List<WaitingTarget> waitingTargets) {
        for (final WaitingTarget target : waitingTargets) {
            // Each target is printed as JSON before the whole list is handed to the repository in
            // one save.
            target.printJson();
        }
        waitingTargetRepository.save(waitingTargets);
    }

    public void syncWaitingTargets() {
        // Sync is delegated entirely to the repository, and this method returns nothing about its
        // result.
        waitingTargetRepository.runSync();
    }
}
