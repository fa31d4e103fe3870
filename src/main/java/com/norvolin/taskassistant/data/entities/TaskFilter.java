/*
 * Carries a list of task ids together with the device's default time zone ID. The zone ID is read
 * once in the constructor and is fixed afterwards. The task list starts empty and can be replaced,
 * but not with null.
 */
package com.norvolin.taskassistant.data.entities;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.TimeZone;

public final class TaskFilter {
    private final String timezone;
    private List<Integer> tasks;

    public TaskFilter() {
        List<Integer> emptyTasks;
        emptyTasks = CollectionsKt.emptyList();
        this.tasks = emptyTasks;
        String zoneId = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(zoneId, "getDefault().id");
        this.timezone = zoneId;
    }

    public final List<Integer> getTasks() {
        return this.tasks;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final void setTasks(List<Integer> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        this.tasks = tasks;
    }
}
