/*
 * Declares operations on waiting targets: blocking and LiveData reads, and lookups by id or by
 * series, task, target and action. It also covers bulk inserts and deletes, and marking entries as
 * sent.
 */
package com.norvolin.taskassistant.data.db;

import androidx.lifecycle.LiveData;

import com.norvolin.taskassistant.data.entities.WaitingTarget;

import java.util.List;

public interface WaitingTargetDao {

    List<WaitingTarget> getAll();

    LiveData<List<WaitingTarget>> getAllLive();

    List<WaitingTarget> getAllUnsent();

    List<WaitingTarget> getAllResolved();

    void insertWaitingTargets(List<WaitingTarget> targets);

    void insertWaitingTarget(WaitingTarget target);

    void delete(List<WaitingTarget> waitingTargets);

    List<WaitingTarget> getWaitingTargets(String seriesId, int taskId, int targetId, int actionId);

    WaitingTarget getWaitingTarget(String id);

    void deleteWaitingTargets(String seriesId, int taskId, int targetId, int actionId);

    void updateSentStatus(List<String> ids);

    void deleteSentWaitingTargets();
}
