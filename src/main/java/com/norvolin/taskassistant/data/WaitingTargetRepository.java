/*
 * Declares the store for waiting targets, keyed by series id, task, target and action: saving,
 * resolving by key, live and direct lookups, and a server sync.
 */
package com.norvolin.taskassistant.data;

import androidx.lifecycle.LiveData;

import com.norvolin.taskassistant.data.entities.WaitingTarget;

import java.util.List;

public interface WaitingTargetRepository {

    void save(List<WaitingTarget> waitingTargets);

    void delete(String seriesId, int task, int target, int action);

    LiveData<List<WaitingTarget>> getAllLive();

    WaitingTarget getWaitingTarget(String id);

    List<WaitingTarget> getWaitingTargets(String seriesId, int task, int target, int action);

    void runSync();

}
